package com.melvoto.caijixitong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvoto.dialoglibrary.dialog.NiftyDialogBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvoto.caijixitong.activity.firstactivity.MainActivity;
import com.melvoto.caijixitong.activity.otheractivity.FillActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddHomeActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddSubsidyActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddWorkMessageActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.EditTeaMessageActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.TeaMessagesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import app.region.EditTeamMessageFragment;
import app.region.TeaGardenFragment;

/** Tea growers: list, register, edit, delete; subsidies; family members (jobs 26-29, 44, 45). */
public class GrowerTest extends AppTest {
    private static String cookie;

    /** Calls the stand-in server as the admin (setup, and reading what the app stored where it shows nothing). */
    static JsonObject api(String path, String... kv) {
        try {
            if (!path.equals("/a/login") && cookie == null)
                cookie = api("/a/login", "username", "admin", "password", "123456").getAsJsonObject("data").get("session").getAsString();
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2)
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            String host = RuntimeEnvironment.getApplication().getString(R.string.ip_host);
            HttpURLConnection c = (HttpURLConnection) new URL(host + "/tea_bigdata" + path).openConnection();
            c.setDoOutput(true);
            if (cookie != null) c.setRequestProperty("Cookie", cookie);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (reply.has("message") && reply.get("message").getAsString().equals("未登录")) {   // the server was reset
                cookie = null;
                return api(path, kv);
            }
            return reply;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject first(JsonObject page) {
        return page.getAsJsonArray("list").get(0).getAsJsonObject();
    }

    /** A grower (userInfo + garden) in the given area; returns the userInfo id. */
    static String grower(String name, String area) {
        String id = api("/a/userInfo/save", "type", "farmer", "name", name, "sex", "男", "area.id", area,
                "address", "村口", "mobile", "13912345678").get("message").getAsString();
        api("/a/farmerGarden/save", "userInfo.id", id, "familyTotal", "4");
        return id;
    }

    /** Picks an item of the list picker the app shows next. */
    static void pick(int index) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
    }

    /** Sets the date picker the app shows next to the day and confirms. */
    static void date(LocalDate day) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !d.isShowing());
    }

    /** Confirms the delete dialog the app shows next. */
    static void confirm() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NiftyDialogBuilder);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
    }

    /** Scrolls the list to its end, as the user does to load the next page. */
    static void scrollToEnd(ListView list, int lastRow) {
        list.setSelection(lastRow);
        waitFor(() -> list.getLastVisiblePosition() == lastRow);
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Runs the user action and returns the toast it brings up. */
    static String toastOf(Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    static String clickToast(Activity a, int id) {
        return toastOf(() -> click(a, id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    ActivityController<PelleniaListActivity> growers;

    /** As the admin: report tab → fill menu → growers. */
    PelleniaListActivity growers() {
        MainActivity main = login("admin");
        click(main, R.id.rb_data);
        // the report tab knows the user type once its requests are answered
        waitFor(() -> {
            View enter = main.findViewById(R.id.bt_enter);
            if (enter != null) enter.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        click(next(FillActivity.class), R.id.ll_pellenia);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PelleniaListActivity.class.getName(), started.getComponent().getClassName());
        growers = Robolectric.buildActivity(PelleniaListActivity.class, started).setup();
        return growers.get();
    }

    /** The user comes back to the growers list from the screens it opened. */
    void backToGrowers() {
        growers.pause().stop().restart().start().resume();
    }

    static int rows(PelleniaListActivity list) {
        return list.refreshLayout.getVisibility() == View.VISIBLE ? list.listView.getAdapter().getCount() : 0;
    }

    static void tapRow(PelleniaListActivity list, int menuItem) {
        waitFor(() -> rows(list) == 1);
        list.listView.performItemClick(null, 0, 0);
        pick(menuItem);
    }

    @Test
    public void growersListPagesAndFiltersByAreaAndName() {
        for (int i = 1; i <= 11; i++) grower("张" + i, "5308020101");
        grower("李四", "3507820101");
        grower("王二", "3507820201");
        PelleniaListActivity list = growers();
        waitFor(() -> rows(list) == 10);
        scrollToEnd(list.listView, 9);
        waitFor(() -> rows(list) == 13);
        click(list, R.id.ll_province);
        pick(1);   // 福建省
        waitFor(() -> rows(list) == 2);
        for (int level : new int[]{R.id.ll_city, R.id.ll_country, R.id.ll_town}) {   // 南平市, 武夷山市, 武夷街道
            click(list, level);
            pick(0);
        }
        waitFor(() -> rows(list) == 1);
        assertEquals("李四", list.pelleniaList.get(0).userInfo.name);
        click(list, R.id.iv_delete);
        type(list, R.id.et_search, "张1");
        waitFor(() -> rows(list) == 3);   // 张1, 张10, 张11
    }

    @Test
    public void registeringAGrowerSavesThePersonThenTheGarden() {
        PelleniaListActivity list = growers();
        click(list, R.id.btn_add);
        AddTeaMessageActivity add = next(AddTeaMessageActivity.class);
        assertEquals("请先选择省份!", clickToast(add, R.id.tv_right));
        for (int id : new int[]{R.id.rl_provience, R.id.rl_city, R.id.rl_county, R.id.rl_town, R.id.rl_village, R.id.rl_sex}) {
            click(add, id);
            pick(0);
        }
        assertEquals("请输入个人姓名!", clickToast(add, R.id.tv_right));
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_address, "南屏村3组");
        type(add, R.id.et_phonenumber, "1391234");
        assertEquals("手机号码格式不正确！", clickToast(add, R.id.tv_right));
        type(add, R.id.et_phonenumber, "13912345678");
        click(add, R.id.tv_right);
        TeaMessagesActivity garden = next(TeaMessagesActivity.class);
        type(garden, R.id.et_people, "5");
        click(garden, R.id.rl_cooperative);
        pick(0);
        assertEquals("数据保存成功!", clickToast(garden, R.id.bt_save));
        backToGrowers();
        waitFor(() -> rows(list) == 1);
        assertEquals("王五", list.pelleniaList.get(0).userInfo.name);
        JsonObject row = first(api("/a/farmerGarden/listData", "userInfo.remarks", "王五"));
        assertEquals("5308020101", row.getAsJsonObject("userInfo").getAsJsonObject("area").get("id").getAsString());
        assertEquals("5", row.get("familyTotal").getAsString());
        assertEquals("是", row.get("idCooperative").getAsString());
    }

    @Test
    public void editingAGrowerSavesThePersonAndTheSameGarden() {
        String id = grower("张三", "5308020101");
        PelleniaListActivity list = growers();
        tapRow(list, 0);   // 修改信息
        EditTeaMessageActivity edit = next(EditTeaMessageActivity.class);
        EditTeamMessageFragment person = (EditTeamMessageFragment) edit.fragments.get(0);
        assertEquals("南屏村", person.tvVillage.getText().toString());
        person.etName.setText("张三丰");
        assertEquals("数据保存成功!", toastOf(person.btnSave::performClick));
        TeaGardenFragment garden = (TeaGardenFragment) edit.fragments.get(1);
        assertEquals("4", garden.familyTotal.getText().toString());
        garden.familyTotal.setText("6");
        assertEquals("数据保存成功!", toastOf(garden.saveButton::performClick));
        backToGrowers();
        waitFor(() -> list.pelleniaList.get(0).userInfo.name.equals("张三丰"));
        assertEquals(id, list.pelleniaList.get(0).userInfo.id);
        assertEquals("6", list.pelleniaList.get(0).familyTotal);
        assertEquals(1, rows(list));
    }

    @Test
    public void deletingAGrowerAsksFirstAndTakesTheGardenAlong() {
        grower("张三", "5308020101");
        PelleniaListActivity list = growers();
        tapRow(list, 1);   // 删除
        confirm();
        waitFor(() -> rows(list) == 0);
        assertEquals(0, api("/a/farmerGarden/listData").get("count").getAsInt());
        assertEquals(0, api("/a/userInfo/listData", "type", "farmer").get("count").getAsInt());
    }

    @Test
    public void subsidyIsSavedForTheGrowerAndFutureDatesAreRefused() {
        String id = grower("张三", "5308020101");
        login("admin");
        AddSubsidyActivity add = start(AddSubsidyActivity.class, new Intent().putExtra("userId", id));
        click(add, R.id.rl_year);
        assertEquals("补贴日期不能大于当前日期!", toastOf(() -> date(LocalDate.now().plusDays(1))));
        assertEquals("", text(add, R.id.tv_year));
        click(add, R.id.rl_year);
        date(LocalDate.of(2024, 3, 5));
        click(add, R.id.rl_type);
        pick(1);
        type(add, R.id.et_money, "1200");
        click(add, R.id.tv_right);
        waitFor(add::isFinishing);
        JsonObject row = first(api("/a/subsidies/listData", "userInfo.id", id));
        assertEquals("2024-03-05", row.get("subsidiesTime").getAsString());
        assertEquals("有机肥补贴", row.getAsJsonObject("subsidiesType").get("value").getAsString());
        assertEquals("1200", row.get("subsidiesMoney").getAsString());
    }

    @Test
    public void familyMemberIsSavedAndOfferedAsFamilyLabour() {
        String id = grower("张三", "5308020101");
        login("admin");
        AddHomeActivity add = start(AddHomeActivity.class, new Intent().putExtra("userId", id));
        assertEquals("姓名不能为空!", clickToast(add, R.id.tv_right));
        type(add, R.id.et_name, "张小妹");
        click(add, R.id.rl_sex);
        pick(1);
        assertEquals("出生年份不能为空!", clickToast(add, R.id.tv_right));
        click(add, R.id.rl_year);
        AlertDialog year = (AlertDialog) ShadowDialog.getLatestDialog();
        year.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !year.isShowing());
        click(add, R.id.rl_edu);
        pick(2);
        click(add, R.id.tv_right);
        waitFor(add::isFinishing);
        AddWorkMessageActivity work = start(AddWorkMessageActivity.class, new Intent().putExtra("userId", id));
        waitFor(() -> work.gv_gridview.getAdapter().getCount() == 1);
        assertEquals("张小妹", work.listdata.get(0).name);
        JsonObject row = first(api("/a/population/listData", "userInfo.id", id));
        assertEquals("女", row.get("sex").getAsString());
        assertEquals("高中", row.getAsJsonObject("degree").get("value").getAsString());
    }
}
