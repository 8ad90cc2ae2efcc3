/*
 * Tests supply, demand and recommendation posts across the web market tab, the public list screens
 * and the person tab's own-post screens. gqt seeds posts and teaDetail seeds sub-types, both
 * through postAsCompany, which fails the test unless the reply reports status true. roundTrip runs
 * the add, list, edit and delete path the three kinds share. It stops the list controller while a
 * form is open and restarts it afterwards so the list reloads. Each person tab opened through
 * person() is recorded in persons so the @After method can stop its polling before the next test.
 */
package com.melvoto.caijixitong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.melvoto.caijixitong.activity.firstactivity.MainActivity;
import com.melvoto.caijixitong.activity.otheractivity.TeaDetailActivity;
import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;
import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;
import com.melvoto.caijixitong.activity.personactivity.MyDemandActivity;
import com.melvoto.caijixitong.activity.personactivity.MyRecommendActivity;
import com.melvoto.caijixitong.activity.personactivity.MySupplyActivity;
import com.melvoto.caijixitong.activity.supplyanddemandactivity.DemandTabActivity;
import com.melvoto.caijixitong.activity.supplyanddemandactivity.HotTabActivity;
import com.melvoto.caijixitong.activity.supplyanddemandactivity.SupplyAndDemandActivity;
import com.melvoto.caijixitong.activity.supplyanddemandactivity.SupplyTabActivity;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.base.PersonFragment;
import app.tab.listeners.TeaJsBridge;

/** Supply, demand and recommendation posts: the web market tab, the public lists, one's own posts (jobs 85-100). */
public class SupplyDemandTest extends AppTest {
    /**
     * A date a month ahead keeps seeded posts valid; a post dated yesterday is expected to stay
     * out of the lists.
     */
    private static final String LATER = LocalDate.now().plusMonths(1).toString();
    private final List<PersonFragment> persons = new ArrayList<>();

    /** The person tab polls the server once a second from a thread of its own for good: stop it before the next test. */
    @After
    public void stopPersonTabTicks() {
        // Clearing running covers recorded fragments, while the thread scan interrupts every live
        // TickThread, including those of tabs not recorded here.
        for (PersonFragment f : persons) f.running = false;
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t instanceof PersonFragment.TickThread) t.interrupt();
    }

    @Test
    public void webTabLoadsThePortalWhoseBridgeOpensTheNativeLists() throws Exception {
        gqt("供应", "滇绿春芽", "绿茶", LATER);
        gqt("需求", "求购滇红", "红茶", LATER);
        gqt("推荐", "推荐普洱", "普洱茶", LATER);
        MainActivity main = login("farmer");
        // The sale tab builds its WebView later, hence the wait before looking it up.
        click(main, R.id.rb_sale);
        waitFor(() -> main.findViewById(R.id.webView) != null);
        WebView web = main.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/htmlandroid/index.html#/supplyAndroid"));
        // The page reaches native code through the object registered as android; calling it
        // directly does what the page's script would do.
        TeaJsBridge bridge = (TeaJsBridge) shadowOf(web).getJavascriptInterface("android");
        bridge.getTeaDetail("供应", "", "");
        assertEquals(List.of("滇绿春芽"), rows(next(SupplyTabActivity.class), R.id.tv_name, 1));
        bridge.getTeaDetail("需求", "", "");
        assertEquals(List.of("求购滇红"), rows(next(DemandTabActivity.class), R.id.tv_name, 1));
        // The recommendation list is asked for 普洱茶 and shows only the post of that type.
        bridge.getTeaDetail("推荐", "普洱茶", "");
        assertEquals(List.of("推荐普洱"), rows(next(HotTabActivity.class), R.id.tv_name, 1));
    }

    @Test
    public void supplyListFiltersPagesSearchesAndCallsTheSeller() throws Exception {
        // Eleven green-tea supplies fill one page of ten plus one more, alongside a red tea, an
        // expired green tea and a green demand that must not appear.
        for (int i = 1; i <= 11; i++) gqt("供应", "滇绿" + i, "绿茶", LATER);
        gqt("供应", "滇红", "红茶", LATER);
        gqt("供应", "陈年绿茶", "绿茶", LocalDate.now().minusDays(1).toString());
        gqt("需求", "求购绿茶", "绿茶", LATER);
        login("farmer");
        SupplyTabActivity list = start(SupplyTabActivity.class, new Intent().putExtra("teaType", "绿茶").putExtra("teaTypeD", ""));   // as TeaJsBridge
        ListView lv = list.findViewById(R.id.lv_listview);
        waitFor(() -> lv.getCount() == 10);
        scrollToEnd(lv);
        waitFor(() -> lv.getCount() == 11);
        type(list, R.id.et_search, "滇绿1");
        // Searching 滇绿1 matches 滇绿1, 滇绿10 and 滇绿11, listed newest first.
        waitFor(() -> rows(lv, R.id.tv_name).equals(List.of("滇绿11", "滇绿10", "滇绿1")));

        // With CALL_PHONE granted, the confirm leads straight to the call intent instead of the
        // permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        lv.performItemClick(null, 0, 0);
        TeaDetailActivity detail = next(TeaDetailActivity.class);
        assertEquals("滇绿11", text(detail, R.id.tv_brand));
        // The detail masks the middle of the number, while the tel: URI carries it in full.
        assertEquals("联系电话：138****0003（点击此电话可以拨打）", text(detail, R.id.tv_phone));
        click(detail, R.id.tv_phone);
        confirm();
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000003", call.getDataString());
    }

    @Test
    public void refusedCallPermissionExplainsWhatFails() {
        // Nothing is granted here, so confirming the call opens PermissionActivity, where the
        // request is then refused.
        TeaDetailActivity detail = start(TeaDetailActivity.class, new Intent().putExtra("phone", "13800000003"));
        click(detail, R.id.tv_phone);
        confirm();
        PermissionActivity screen = next(PermissionActivity.class);
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{-1});
        // The wait also needs tv_message because the earlier confirm dialog may still be the
        // latest one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).contains("拨打电话限权"));
    }

    @Test
    public void supplyAndDemandTabsListBothKindsAndOpenTheDetail() throws Exception {
        gqt("供应", "滇绿春芽", "绿茶", LATER);
        gqt("需求", "求购滇红", "红茶", LATER);
        login("farmer");
        SupplyAndDemandActivity tabs = start(SupplyAndDemandActivity.class, new Intent());
        // Fragment 0 lists supplies and fragment 1 demands, each expected to hold its single
        // seeded post.
        assertEquals(List.of("滇绿春芽"), rows(tabs.fragments.get(0).getView().findViewById(R.id.lv_listview), R.id.tv_name, 1));
        ListView demands = tabs.fragments.get(1).getView().findViewById(R.id.lv_listview);
        assertEquals(List.of("求购滇红"), rows(demands, R.id.tv_name, 1));
        demands.performItemClick(null, 0, 0);
        assertEquals("茶叶类型：红茶", text(next(TeaDetailActivity.class), R.id.tv_type));
    }

    @Test
    public void supplyPostIsAddedListedEditedAndDeleted() throws Exception {
        roundTrip("company", R.id.ll_supply, MySupplyActivity.class, AddSupplyActivity.class);
    }

    @Test
    public void consumerMayPostOnlyDemandsWhichAreAddedEditedAndDeleted() throws Exception {
        // A consumer is refused supply and recommendation; the reset in between makes the second
        // check read a fresh toast.
        MainActivity main = person("consumer");
        click(main, R.id.ll_supply);
        assertEquals("无操作权限!", toast());
        ShadowToast.reset();
        click(main, R.id.ll_recommend);
        assertEquals("无操作权限!", toast());
        roundTrip(main, R.id.ll_demand, MyDemandActivity.class, AddDemandActivity.class);
    }

    @Test
    public void recommendationIsAddedListedEditedAndDeleted() throws Exception {
        roundTrip("market", R.id.ll_recommend, MyRecommendActivity.class, AddRecommendActivity.class);
    }

    @Test
    public void supplyFormRefusesMissingFieldsBadPhoneAndPastDates() throws Exception {
        // An approved 滇绿 sub-type under 绿茶 gives the sub-type picker an entry.
        teaDetail("绿茶", "滇绿");
        login("company");
        AddSupplyActivity add = start(AddSupplyActivity.class, new Intent());
        // The checks run in a fixed order: province, county, phone present, phone format, tea
        // type, sub-type, date and price; a seven-digit phone fails the format check.
        assertEquals("请先选择省份!", clickToast(add, R.id.tv_right));
        pick(() -> click(add, R.id.rl_provience), 0);
        pick(() -> click(add, R.id.rl_city), 0);
        assertEquals("请先选择区县!", clickToast(add, R.id.tv_right));
        pick(() -> click(add, R.id.rl_county), 0);
        type(add, R.id.et_address, "南屏村3组");
        type(add, R.id.et_name, "李企业");
        assertEquals("请输入联系电话!", clickToast(add, R.id.tv_right));
        type(add, R.id.et_mobile, "1380000");
        assertEquals("手机号码格式不正确！", clickToast(add, R.id.tv_right));
        type(add, R.id.et_mobile, "13800000003");
        type(add, R.id.et_brand, "滇绿一号");
        assertEquals("请选择茶叶类型!", clickToast(add, R.id.tv_right));
        pick(() -> click(add, R.id.tv_type), 0);
        assertEquals("请选择茶叶子项类型!", clickToast(add, R.id.tv_right));
        pick(() -> click(add, R.id.rl_type_child), 0);
        pick(() -> click(add, R.id.rl_grade), 0);
        type(add, R.id.et_num, "100");
        ShadowToast.reset();
        click(add, R.id.rl_date);
        date(LocalDate.now().minusYears(1));
        // A past date is refused as soon as it is picked, and the date field stays empty.
        assertEquals("有效日期不能小于当前日期!", toast());
        assertEquals("", text(add, R.id.tv_date));
        assertEquals("请选择有效日期!", clickToast(add, R.id.tv_right));
        click(add, R.id.rl_date);
        date(LocalDate.now().plusYears(1));
        assertEquals("请输入单价(元/公斤)!", clickToast(add, R.id.tv_right));
        // a sub-type is offered only under its own tea type
        pick(() -> click(add, R.id.tv_type), 1);
        // Changing the tea type clears the chosen sub-type, and type 1 has no approved sub-types.
        assertEquals("", text(add, R.id.tv_type_child));
        ShadowToast.reset();
        click(add, R.id.rl_type_child);
        assertEquals("暂无相关子项数据!", toast());
    }

    @Test
    public void proposedTeaSubTypeNeedsTypeNameAndPictureThenIsOffered() throws Exception {
        login("company");
        AddSupplyActivity add = start(AddSupplyActivity.class, new Intent());
        click(add, R.id.tv_add_child);
        Dialog sheet = ShadowDialog.getLatestDialog();
        Spinner spinner = sheet.findViewById(R.id.tv_spinner);
        // The spinner is filled asynchronously with seven entries.
        waitFor(() -> spinner.getCount() == 7);
        assertEquals("请选择茶叶类型!", submit(sheet));
        spinner.setSelection(1);
        assertEquals("请输入茶叶子项类型!", submit(sheet));
        type(sheet, R.id.tv_child_content, "滇绿");
        assertEquals("请上传图片!", submit(sheet));
        picture();
        sheet.findViewById(R.id.iv_child_Image).performClick();
        pickImage();
        // Submitting is retried until the upload finishes; success asks the user to contact an
        // administrator for review.
        waitFor(() -> submit(sheet).equals("请联系管理员进行审核"));   // once the upload is in
        pick(() -> click(add, R.id.tv_type), 0);
        pick(() -> click(add, R.id.rl_type_child), 0);
        // The proposed sub-type is then offered in the form's own picker.
        assertEquals("滇绿", text(add, R.id.tv_type_child));
    }

    // ---- the shared round trip of one's own posts ----

    private void roundTrip(String user, int entry, Class<? extends Activity> listType, Class<? extends Activity> addType) throws Exception {
        roundTrip(person(user), entry, listType, addType);
    }

    /** From the person tab: add a post (pending review), see it listed, edit it through the row menu, delete it. */
    private void roundTrip(MainActivity main, int entry, Class<? extends Activity> listType, Class<? extends Activity> addType) throws Exception {
        teaDetail("绿茶", "滇绿");
        // With auto-approval off, the new post is listed as 待审核.
        server.setAutoApprove(false);
        click(main, entry);
        ActivityController<? extends Activity> list = nextController(listType);
        ListView lv = list.get().findViewById(R.id.lv_listview);
        click(list.get(), R.id.btn_add);
        // Stopping the list while the form runs and restarting it afterwards makes it reload, as
        // real navigation would.
        list.pause().stop();
        Activity add = next(addType);
        picture();
        click(add, R.id.iv_upImage);
        pickImage();
        pick(() -> click(add, R.id.rl_provience), 0);
        pick(() -> click(add, R.id.rl_city), 0);
        pick(() -> click(add, R.id.rl_county), 0);
        pick(() -> click(add, R.id.rl_town), 0);
        // Village index 1 is the 倚象村 checked on the edit screen.
        pick(() -> click(add, R.id.rl_village), 1);
        type(add, R.id.et_address, "倚象村3组");
        type(add, R.id.et_name, "李企业");
        type(add, R.id.et_mobile, "13800000003");
        type(add, R.id.et_brand, "滇绿一号");
        pick(() -> click(add, R.id.tv_type), 0);
        pick(() -> click(add, R.id.rl_type_child), 0);
        pick(() -> click(add, R.id.rl_grade), 0);
        type(add, R.id.et_num, "100");
        click(add, R.id.rl_date);
        date(LocalDate.now().plusYears(1));
        type(add, R.id.et_price, "80");
        save(add);
        list.restart().resume();
        waitFor(() -> lv.getCount() == 1);
        assertEquals(List.of("待审核"), rows(lv, R.id.tv_status));

        // In the row menu, item 0 edits and item 1 deletes.
        pick(() -> lv.performItemClick(null, 0, 0), 0);
        list.pause().stop();
        Activity edit = next(addType);
        assertEquals("倚象村", text(edit, R.id.tv_village));
        assertEquals("滇绿一号", text(edit, R.id.et_brand));
        assertEquals("滇绿", text(edit, R.id.tv_type_child));
        assertEquals("80", text(edit, R.id.et_price));
        // A hidden tv_message is taken as proof that the stored picture loaded.
        assertEquals(View.INVISIBLE, edit.findViewById(R.id.tv_message).getVisibility());   // the stored picture
        type(edit, R.id.et_num, "20");
        save(edit);
        list.restart().resume();
        // The tv_price column shows the quantity, so the edited 20 appears as 20公斤.
        waitFor(() -> rows(lv, R.id.tv_price).equals(List.of("20公斤")));

        pick(() -> lv.performItemClick(null, 0, 0), 1);
        confirm();
        // Once the last post is deleted, the refresh layout is expected to be hidden.
        waitFor(() -> list.get().findViewById(R.id.refreshLayout).getVisibility() == View.GONE);
    }

    // ---- helpers ----

    /** Logs in and opens the person tab, once it shows the user's name. */
    private MainActivity person(String user) {
        MainActivity main = login(user);
        click(main, R.id.rb_person);
        waitFor(() -> main.findViewById(R.id.tv_name) != null && text(main.findViewById(R.id.tv_name)).length() > 0);
        // Kept so the @After method can stop this tab's polling.
        persons.add((PersonFragment) tab(main));
        return main;
    }

    private static void type(Dialog d, int id, String s) {
        ((TextView) d.findViewById(id)).setText(s);
    }

    /** Waits until the list of the screen shows count rows; returns the text of the given view of each row. */
    private static List<String> rows(Activity a, int id, int count) {
        return rows((ListView) a.findViewById(R.id.lv_listview), id, count);
    }

    /**
     * Waits for the count first, so the texts are read from a complete list.
     */
    private static List<String> rows(ListView lv, int id, int count) {
        waitFor(() -> lv.getCount() == count);
        return rows(lv, id);
    }

    private static List<String> rows(ListView lv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) out.add(text(lv, i, id));
        return out;
    }

    private static String submit(Dialog sheet) {
        // Resetting before the click makes the returned toast belong to this submit.
        ShadowToast.reset();
        sheet.findViewById(R.id.tv_child_submit).performClick();
        return toast();
    }

    /** Runs the action and picks the item at index in the list picker it opens. */
    private static void pick(Runnable action, int index) {
        action.run();
        pick(index);
    }

    /** A picture for the image picker to offer. */
    private static void picture() throws IOException {
        // A small file at the storage root gives the image picker something to offer.
        Files.write(new File(Environment.getExternalStorageDirectory(), "tea.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
    }

    /** A post by the seed user company, approved on save. */
    private static void gqt(String kind, String teaName, String teaType, String lastDate) {
        // Every seeded post shares the area, contact, phone 13800000003, grade, quantity 100 and
        // price 80; only the kind, name, tea type and last date vary.
        postAsCompany("/a/app/saveGqt", "type", kind, "area.id", "5308020101", "address", "思茅区南屏村", "connectPerson", "李企业",
                "phone", "13800000003", "teaName", teaName, "teaType", teaType, "teaTypeD", "", "teaLevel", "特级",
                "quantity", "100", "lastDate", lastDate, "price", "80");
    }

    /** An approved tea sub-type. */
    private static void teaDetail(String teaType, String name) {
        // Marked as approved so the sub-type picker offers it.
        postAsCompany("/a/teaDetail/save", "teaType", teaType, "teaTypeDetail", name, "approvedStatus", "审核通过");
    }

    /** Posts a form to the stand-in server as the seed user company; the server takes it. */
    private static void postAsCompany(String path, String... kv) {
        String reply = post("company", path, kv);
        // The reply is used as the assertion message, so a failure shows what the server answered.
        assertTrue(reply, reply.contains("\"status\":true"));
    }
}
