package com.melvoto.caijixitong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.melvoto.caijixitong.activity.firstactivity.MainActivity;
import com.melvoto.caijixitong.activity.marketactivity.AddManaActivity;
import com.melvoto.caijixitong.activity.marketactivity.AddMarketActivity;
import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;
import com.melvoto.caijixitong.activity.marketactivity.EditMessageActivity;
import com.melvoto.caijixitong.activity.marketactivity.ManaDataActivity;
import com.melvoto.caijixitong.activity.marketactivity.MarketListActivity;
import com.melvoto.caijixitong.activity.otheractivity.FillActivity;
import com.melvoto.caijixitong.bean.SaveBean;
import com.melvoto.dialoglibrary.dialog.NiftyDialogBuilder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import app.base.ReportFragment;
import app.market.MarketFormFragment;

/** Wholesale markets (jobs 57-61): list, add in two steps, edit, delete, trading data. */
public class MarketTest extends AppTest {

    @Test
    public void addAMarketInTwoSteps() {
        MarketListActivity list = open(R.id.ll_market, MarketListActivity.class);
        click(list, R.id.btn_add);
        AddMessageActivity step1 = next(AddMessageActivity.class);
        area(step1, 5);
        type(step1, R.id.et_name, "赵经理");
        click(step1, R.id.rl_sex);
        pick(0);
        type(step1, R.id.et_address, "思茅区茶城");
        type(step1, R.id.et_phonenumber, "13912345678");
        click(step1, R.id.tv_right);
        AddMarketActivity step2 = next(AddMarketActivity.class);
        type(step2, R.id.et_name, "思茅茶叶批发市场");
        ((CheckBox) step2.findViewById(R.id.cb_greentea)).setChecked(true);
        ((CheckBox) step2.findViewById(R.id.cb_puertea)).setChecked(true);
        click(step2, R.id.rl_attribute);
        pick(0);
        type(step2, R.id.et_gdbooth, "120");
        click(step2, R.id.tv_right);
        waitFor(step2::isFinishing);
        back(list);
        waitFor(() -> list.list.size() == 1);
        assertEquals("思茅茶叶批发市场", list.list.get(0).marketName);
        assertEquals("绿茶,普洱茶", list.list.get(0).teaType.label);
        assertEquals("产地市场", list.list.get(0).marketRegional.label);
        assertEquals("5308020101", list.list.get(0).userInfo.area.id);
    }


    @Test
    public void theListPagesAndSearchesByName() throws Exception {
        for (int i = 1; i <= 11; i++) seedMarket(String.format("茶市%02d", i), "13900000000");
        MarketListActivity list = open(R.id.ll_market, MarketListActivity.class);
        waitFor(() -> list.list.size() == 10);
        list.listView.setSelection(9);
        waitFor(() -> list.listView.getLastVisiblePosition() == 9);
        list.listView.onScrollStateChanged(list.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> list.list.size() == 11);
        type(list, R.id.et_search, "茶市03");
        waitFor(() -> list.list.size() == 1);
        assertEquals("茶市03", list.list.get(0).marketName);
    }

    @Test
    public void editAMarket() throws Exception {
        seedMarket("老茶市", "13900000001");
        MarketListActivity list = open(R.id.ll_market, MarketListActivity.class);
        waitFor(() -> list.list.size() == 1);
        list.listView.performItemClick(null, 0, 0);
        pick(0);
        EditMessageActivity edit = next(EditMessageActivity.class);
        MarketFormFragment form = (MarketFormFragment) edit.fragments.get(1);
        assertEquals("老茶市", form.nameEdit.getText().toString());
        assertTrue(form.greenTeaCheck.isChecked());
        form.nameEdit.setText("新茶市");
        ShadowToast.reset();   // the form may have warned on opening
        form.saveButton.performClick();
        assertEquals("数据保存成功!", toast());
        back(list);
        waitFor(() -> "新茶市".equals(list.list.get(0).marketName));
        assertEquals(1, list.list.size());
    }

    @Test
    public void deleteAMarket() throws Exception {
        seedMarket("甲茶市", "13900000001");
        seedMarket("乙茶市", "13900000002");
        MarketListActivity list = open(R.id.ll_market, MarketListActivity.class);
        waitFor(() -> list.list.size() == 2);
        list.listView.performItemClick(null, 0, 0);
        pick(1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NiftyDialogBuilder);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        waitFor(() -> list.list.size() == 1);
        assertEquals("甲茶市", list.list.get(0).marketName);
    }

    @Test
    public void recordTradingDataOfAMarket() throws Exception {
        String userId = seedMarket("丙茶市", "13900000003");
        login("admin");
        ManaDataActivity mana = start(ManaDataActivity.class, new Intent().putExtra("type", "wholesalemarket").putExtra("userId", userId));
        click(mana, R.id.btn_add);
        AddManaActivity add = next(AddManaActivity.class);
        click(add, R.id.rl_type);
        pick(4);
        click(add, R.id.rl_time);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> add.timeView.length() > 0);
        type(add, R.id.et_num, "12.5");
        type(add, R.id.et_money, "300");
        click(add, R.id.tv_right);
        waitFor(add::isFinishing);
        back(mana);
        waitFor(() -> mana.listDatas.size() == 1);
        assertEquals("普洱茶", mana.listDatas.get(0).teaType.label);
        assertEquals(YEAR, mana.listDatas.get(0).tradingYear);
        // the year filter finds it
        ((TextView) mana.findViewById(R.id.tv_year)).setText(YEAR);
        waitFor(() -> mana.refreshLayout.getVisibility() == View.VISIBLE);
        ((TextView) mana.findViewById(R.id.tv_year)).setText("1999");
        waitFor(() -> mana.refreshLayout.getVisibility() == View.GONE);
    }

    @Test
    public void requiredFieldsAndABadPhoneAreRefused() {
        MarketListActivity list = open(R.id.ll_market, MarketListActivity.class);
        click(list, R.id.btn_add);
        AddMessageActivity step1 = next(AddMessageActivity.class);
        click(step1, R.id.tv_right);
        assertEquals("请先选择省份!", toast());
        area(step1, 3);
        type(step1, R.id.et_name, "赵经理");
        click(step1, R.id.rl_sex);
        pick(1);
        type(step1, R.id.et_address, "思茅区");
        type(step1, R.id.et_phonenumber, "12345");
        click(step1, R.id.tv_right);
        assertEquals("手机号码格式不正确！", toast());
        type(step1, R.id.et_phonenumber, "13912345678");
        click(step1, R.id.tv_right);
        AddMarketActivity step2 = next(AddMarketActivity.class);
        click(step2, R.id.tv_right);
        assertEquals("请输入市场名称!", toast());
        type(step2, R.id.et_name, "无茶市场");
        click(step2, R.id.tv_right);
        assertEquals("请至少选择一种茶!", toast());
        AddManaActivity mana = start(AddManaActivity.class, new Intent().putExtra("userId", step2.userId));
        click(mana, R.id.tv_right);
        assertEquals("交易年份不能为空!", toast());
    }

    // ---- helpers (ShopTest and ConsumerTest use them too) ----

    /** Logs in as admin and opens an entry of the fill menu (data tab, 进入). */
    static <T extends Activity> T open(int entry, Class<T> type) {
        MainActivity main = login("admin");
        ((RadioButton) main.findViewById(R.id.rb_data)).setChecked(true);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.layout_content) instanceof ReportFragment r
                && r.userType != null);
        click(main, R.id.bt_enter);
        click(next(FillActivity.class), entry);
        return next(type);
    }

    /** The user comes back to a screen from the one above it. */
    static void back(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(a);
    }

    /** Picks an item of the list dialog that opens next. */
    static void pick(int index) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, index, index);
        d.dismiss();
    }

    /** Picks the first entry of each area level, province down. */
    static void area(Activity a, int levels) {
        int[] rows = {R.id.rl_provience, R.id.rl_city, R.id.rl_county, R.id.rl_town, R.id.rl_village};
        for (int i = 0; i < levels; i++) {
            click(a, rows[i]);
            pick(0);
        }
    }

    static final String YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

    /** A market with its subject (in 南屏村), as saved earlier; returns the subject's id. */
    static String seedMarket(String name, String mobile) throws Exception {
        String userId = id(post("/a/userInfo/save", "type", "wholesalemarket", "area.id", "5308020101", "name", "钱经理",
                "sex", "男", "address", "思茅区", "mobile", mobile));
        post("/a/app/adWholesaleMarket/save", "userInfo.id", userId, "marketName", name, "teaType.label", "绿茶",
                "fixedStallsNum", "20");
        return userId;
    }

    static String id(String reply) {
        return new Gson().fromJson(reply, SaveBean.class).message;
    }

    /** Posts a form to the stand-in server as admin (rows the user finds already there). */
    static String post(String path, String... kv) throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.ip_host) + "/tea_bigdata";
        String cookie = send(base + "/a/login", null, "username", "admin", "password", "123456")[1];
        return send(base + path, cookie, kv)[0];
    }

    static String[] send(String url, String cookie, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        return new String[]{body.toString("UTF-8"), c.getHeaderField("Set-Cookie")};
    }
}
