package com.melvoto.caijixitong;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;
import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;
import com.melvoto.caijixitong.activity.coprativeactivity.CoprativeListActivity;
import com.melvoto.caijixitong.activity.coprativeactivity.EditCoptateActivity;
import com.melvoto.caijixitong.activity.firstactivity.MainActivity;
import com.melvoto.caijixitong.activity.otheractivity.FillActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;

import app.address.picker.CooperateFragment;
import app.base.ReportFragment;
import app.region.EditTeamMessageFragment;

/** Cooperatives (jobs 46-49): list, add in two steps, edit, delete; the checks of both add steps. */
public class CooperativeTest extends AppTest {

    @Test
    public void listPagesAndSearchesByName() {
        for (int i = 1; i <= 11; i++) cooperative("合作社" + i);
        CoprativeListActivity list = fillMenuItem(R.id.ll_cooperative, CoprativeListActivity.class);
        waitFor(() -> list.listView.getCount() == 10);
        assertEquals("合作社11", text(list.listView, 0, R.id.tv_num));
        assertEquals("级别：省级", text(list.listView, 0, R.id.tv_money));
        assertEquals("正常", text(list.listView, 0, R.id.tv_dprice));
        scrollToEnd(list.listView);
        waitFor(() -> list.listView.getCount() == 11);
        type(list, R.id.et_search, "合作社1");
        waitFor(() -> list.listView.getCount() == 3);   // 合作社11, 合作社10, 合作社1
    }

    @Test
    public void addACooperativeInTwoSteps() {
        CoprativeListActivity list = fillMenuItem(R.id.ll_cooperative, CoprativeListActivity.class);
        click(list, R.id.btn_add);
        AddCoptateActivity step1 = next(AddCoptateActivity.class);
        area(step1, 5);
        type(step1, R.id.et_name, "陈社长");
        click(step1, R.id.rl_sex);
        pick(0);
        type(step1, R.id.et_address, "思茅区");
        type(step1, R.id.et_phonenumber, "13912345678");
        click(step1, R.id.tv_right);
        AddWeltanorActivity step2 = next(AddWeltanorActivity.class);
        type(step2, R.id.et_copratename, "思茅茶农合作社");
        area(step2, 5);
        click(step2, R.id.rl_rate);
        pick(1);
        click(step2, R.id.rl_safe);
        pick(0);
        click(step2, R.id.rl_brand);
        pick(1);
        click(step2, R.id.tv_right);
        waitFor(step2::isFinishing);
        back(list);
        waitFor(() -> list.listView.getCount() == 1);
        assertEquals("思茅茶农合作社", text(list.listView, 0, R.id.tv_num));
        JsonObject row = api("/a/cooperate/listData").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("陈社长", row.getAsJsonObject("userInfo").get("name").getAsString());
        assertEquals("南屏村", row.getAsJsonObject("area").get("name").getAsString());
        assertEquals("南屏村", row.getAsJsonObject("userInfo").getAsJsonObject("area").get("name").getAsString());
    }

    @Test
    public void editACooperative() {
        cooperative("思茅茶农合作社");
        CoprativeListActivity list = fillMenuItem(R.id.ll_cooperative, CoprativeListActivity.class);
        waitFor(() -> list.listView.getCount() == 1);
        tapRow(list.listView, 0);
        pick(0);   // 修改
        EditCoptateActivity edit = next(EditCoptateActivity.class);
        CooperateFragment form = (CooperateFragment) edit.fragments.get(1);
        waitFor(() -> form.nameInput != null);
        assertEquals("思茅茶农合作社", form.nameInput.getText().toString());
        assertEquals("思茅区", form.countyView.getText().toString());
        assertEquals("陈社长", ((EditTeamMessageFragment) edit.fragments.get(0)).etName.getText().toString());
        form.nameInput.setText("宁洱茶农合作社");
        form.saveButton.performClick();
        assertEquals("数据保存成功!", toast());
        back(list);
        waitFor(() -> "宁洱茶农合作社".equals(text(list.listView, 0, R.id.tv_num)));
        assertEquals(1, api("/a/cooperate/listData").get("count").getAsInt());
    }

    @Test
    public void deleteACooperative() {
        cooperative("思茅茶农合作社");
        CoprativeListActivity list = fillMenuItem(R.id.ll_cooperative, CoprativeListActivity.class);
        waitFor(() -> list.listView.getCount() == 1);
        tapRow(list.listView, 0);
        pick(1);   // 删除
        confirm();
        waitFor(() -> list.refreshLayout.getVisibility() == View.GONE);
        assertEquals(0, api("/a/cooperate/listData").get("count").getAsInt());
        assertEquals(0, api("/a/userInfo/listData", "type", "cooperate").get("count").getAsInt());
    }

    @Test
    public void stepOneRefusesMissingFieldsAndABadPhoneNumber() {
        AddCoptateActivity step1 = start(AddCoptateActivity.class, new Intent());
        assertEquals("请先选择省份!", refused(step1, R.id.rl_city));
        assertEquals("请先选择省份!", refused(step1, R.id.tv_right));
        area(step1, 3);
        assertEquals("请输入个人姓名!", refused(step1, R.id.tv_right));
        type(step1, R.id.et_name, "陈社长");
        assertEquals("请先选择性别!", refused(step1, R.id.tv_right));
        click(step1, R.id.rl_sex);
        pick(0);
        assertEquals("请输入个人详细地址!", refused(step1, R.id.tv_right));
        type(step1, R.id.et_address, "思茅区");
        assertEquals("请输入个人联系电话!", refused(step1, R.id.tv_right));
        type(step1, R.id.et_phonenumber, "12345678901");
        assertEquals("手机号码格式不正确！", refused(step1, R.id.tv_right));
        assertEquals(0, api("/a/userInfo/listData", "type", "cooperate").get("count").getAsInt());
    }

    @Test
    public void stepTwoRefusesMissingFieldsAndAFoundingDateAfterToday() {
        AddWeltanorActivity step2 = start(AddWeltanorActivity.class, new Intent().putExtra("userId", "u1"));
        assertEquals("合作社名称不能为空!", refused(step2, R.id.tv_right));
        type(step2, R.id.et_copratename, "思茅茶农合作社");
        assertEquals("请先选择省份!", refused(step2, R.id.tv_right));
        area(step2, 3);
        assertEquals("质量安全制度不能为空!", refused(step2, R.id.tv_right));
        click(step2, R.id.rl_safe);
        pick(0);
        assertEquals("注册商标不能为空!", refused(step2, R.id.tv_right));
        TextView year = step2.findViewById(R.id.tv_year);
        click(step2, R.id.rl_year);
        setDate(1);
        assertEquals("成立日期不能大于当前日期!", toast());
        assertEquals("", year.getText().toString());
        click(step2, R.id.rl_year);
        setDate(-1);
        assertEquals(10, year.getText().length());
    }

    // ---- helpers (CompanyTest uses them too) ----

    /** Logs in as the admin, opens the data tab's fill menu and the given entry of it. */
    static <T extends Activity> T fillMenuItem(int entry, Class<T> screen) {
        MainActivity main = login("admin");
        ((RadioButton) main.findViewById(R.id.rb_data)).setChecked(true);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.layout_content) instanceof ReportFragment
                && ((ReportFragment) main.getSupportFragmentManager().findFragmentById(R.id.layout_content)).userType != null);
        click(main, R.id.bt_enter);
        FillActivity fill = next(FillActivity.class);
        click(fill, entry);
        return next(screen);
    }

    /** Stores a cooperative and its contact person on the server; returns the person's (subject's) id. */
    static String cooperative(String name) {
        String user = api("/a/userInfo/save", "type", "cooperate", "area.id", "530802", "name", "陈社长", "sex", "男",
                "address", "思茅区", "mobile", "13912345678").get("message").getAsString();
        api("/a/app/cooperate/save", "userInfo.id", user, "name", name, "area.id", "530802", "level", "省级",
                "hasQualityReview", "是", "hasTrademark", "否");
        return user;
    }

    /** Calls the stand-in server over HTTP as the admin (to store rows beforehand and read what was stored). */
    static JsonObject api(String path, String... kv) {
        try {
            String base = RuntimeEnvironment.getApplication().getString(R.string.ip_host) + "/tea_bigdata";
            String cookie = post(base + "/a/login", null, "username", "admin", "password", "123456")
                    .getHeaderField("Set-Cookie").split(";")[0];
            HttpURLConnection c = post(base + path, cookie, kv);
            return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static HttpURLConnection post(String url, String cookie, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            body.append(i == 0 ? "" : "&").append(URLEncoder.encode(kv[i], UTF_8)).append('=').append(URLEncoder.encode(kv[i + 1], UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        c.getOutputStream().write(body.toString().getBytes(UTF_8));
        return c;
    }

    /** The text a list row shows in the given view. */
    static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    static void tapRow(ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** The user scrolls the list to its end and lets go. */
    static void scrollToEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        ((ListViewUtils) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The user comes back to a screen from the one above it. */
    static void back(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(a);
    }

    /** Clicks and returns the toast the click shows. */
    static String refused(Activity a, int id) {
        ShadowToast.reset();
        click(a, id);
        return toast();
    }

    /** Picks an item of the list dialog that opens next (waits for it to come). */
    static void pick(int index) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && !(ShadowDialog.getLatestDialog() instanceof DatePickerDialog) && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, index, index);
        d.dismiss();
    }

    /** Confirms the open "delete" dialog. */
    static void confirm() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.button2) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(android.R.id.button2).performClick();
    }

    /** Sets the open date picker to today plus the given number of years and accepts it. */
    static void setDate(int years) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        d.updateDate(c.get(Calendar.YEAR) + years, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !d.isShowing());
    }

    /** Picks the first entry of each area level, province down, on a form with the area rows. */
    static void area(Activity a, int levels) {
        int[] rows = {R.id.rl_provience, R.id.rl_city, R.id.rl_county, R.id.rl_town, R.id.rl_village};
        for (int i = 0; i < levels; i++) {
            click(a, rows[i]);
            pick(0);
        }
    }
}
