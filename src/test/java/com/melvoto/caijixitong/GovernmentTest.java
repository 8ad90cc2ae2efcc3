/*
 * Tests the government screens: the spring tea, industry and brand lists reached from the fill
 * menu, and government users with their garden and business surveys. Each list is checked for
 * paging or search, adding, editing with untouched values kept, deleting only after the confirm
 * dialog, and the order in which its form refuses missing or bad input. Records are seeded through
 * api calls to the server's save endpoints, the screens are driven with the shared click, type,
 * pick and save helpers, and results are read back from both the list views and the listData
 * endpoints. The private helpers route into a screen: fromFillMenu through the fill menu, survey
 * through a government user's row menu. pickRegion and region set the same province, city and
 * county either by picking them or as intent extras.
 */
package com.melvoto.caijixitong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melvoto.caijixitong.activity.governactivity.AddBrandActivity;
import com.melvoto.caijixitong.activity.governactivity.AddBusinessActivity;
import com.melvoto.caijixitong.activity.governactivity.AddGovernActivity;
import com.melvoto.caijixitong.activity.governactivity.AddIndustryActivity;
import com.melvoto.caijixitong.activity.governactivity.AddSpringActivity;
import com.melvoto.caijixitong.activity.governactivity.AddTeagardenActivity;
import com.melvoto.caijixitong.activity.governactivity.BusinessListActivity;
import com.melvoto.caijixitong.activity.governactivity.GovernListActivity;
import com.melvoto.caijixitong.activity.governactivity.TeaBrandActivity;
import com.melvoto.caijixitong.activity.governactivity.TeaIndustryActivity;
import com.melvoto.caijixitong.activity.governactivity.TeaSpringActivity;
import com.melvoto.caijixitong.activity.governactivity.TeagardenListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Government screens: spring tea, industry, brands, government users and their surveys (jobs 70-84). */
public class GovernmentTest extends AppTest {

    // ---- spring tea (70-73) ----

    @Test
    public void springTeaListPagesAndSearchesByName() {
        // Twelve records whose names are padded to two digits, 春茶01 to 春茶12; ten show before
        // scrolling and all twelve after.
        for (int i = 1; i <= 12; i++) api("/a/productionSale/save", "area", "530802", "name", String.format("春茶%02d", i));
        TeaSpringActivity list = fromFillMenu("春茶产销", TeaSpringActivity.class);
        waitFor(() -> rows(list.listView) == 10);
        scrollToEnd(list.listView);
        waitFor(() -> rows(list.listView) == 12);
        // The search text matches 春茶10, 春茶11 and 春茶12 but not 春茶01, giving three rows, and 春茶12 is
        // the first listed.
        type(list, R.id.et_search, "春茶1");
        waitFor(() -> rows(list.listView) == 3);
        assertEquals("春茶12", text(list.listView, 0, R.id.tv_name));
    }

    @Test
    public void springTeaIsAdded() {
        TeaSpringActivity list = fromFillMenu("春茶产销", TeaSpringActivity.class);
        click(list, R.id.btn_add);
        AddSpringActivity add = next(AddSpringActivity.class);
        // Region, name and phone are filled because the validation test below shows save refuses
        // each when missing or malformed.
        pickRegion(add);
        type(add, R.id.et_name, "春茶甲");
        type(add, R.id.et_phonenumber, "13900000001");
        save(add);
        back(list);
        waitFor(() -> rows(list.listView) == 1);
        assertEquals("春茶甲", text(list.listView, 0, R.id.tv_name));
        // The district label joins the picked province, city and county after a prefix.
        assertEquals("地区：云南省普洱市思茅区", text(list.listView, 0, R.id.tv_district));
    }

    @Test
    public void springTeaIsEditedWithItsValuesKept() {
        // Seeded with area 530802 and a production figure of 8 that the edit never types, so the
        // checks below show the form loads and keeps both.
        api("/a/productionSale/save", "area", "530802", "name", "春茶甲", "phone", "13900000001", "springProductionTon", "8");
        TeaSpringActivity list = fromFillMenu("春茶产销", TeaSpringActivity.class);
        waitFor(() -> rows(list.listView) == 1);
        menu(list.listView, 0, "修改");
        AddSpringActivity edit = next(AddSpringActivity.class);
        assertEquals("思茅区", text(edit, R.id.tv_county));
        assertEquals("8", text(edit, R.id.et_springTotal));
        type(edit, R.id.et_name, "春茶乙");
        save(edit);
        back(list);
        waitFor(() -> "春茶乙".equals(text(list.listView, 0, R.id.tv_name)));
        JsonObject row = first("/a/productionSale/listData");
        assertEquals("8", row.get("springProductionTon").getAsString());
        // The area comes back as an object whose id is still 530802, so renaming did not reset the
        // region.
        assertEquals("530802", row.getAsJsonObject("area").get("id").getAsString());
    }

    @Test
    public void springTeaIsDeletedAfterConfirming() {
        api("/a/productionSale/save", "area", "530802", "name", "春茶甲");
        TeaSpringActivity list = fromFillMenu("春茶产销", TeaSpringActivity.class);
        waitFor(() -> rows(list.listView) == 1);
        menu(list.listView, 0, "删除");
        confirm();
        waitFor(() -> rows(list.listView) == 0);
        assertEquals(0, count("/a/productionSale/listData"));
    }

    @Test
    public void springTeaFormRefusesMissingRegionNameAndBadPhone() {
        // An empty intent carries no region, so the province check is the first to refuse.
        AddSpringActivity add = start(AddSpringActivity.class, new Intent());
        assertEquals("请先选择省份!", clickToast(add, R.id.tv_right));
        // With the region extras the province check passes and the name check is the next to
        // refuse.
        add = start(AddSpringActivity.class, region(new Intent()));
        assertEquals("请输入个人姓名!", clickToast(add, R.id.tv_right));
        type(add, R.id.et_name, "春茶甲");
        type(add, R.id.et_phonenumber, "12345");
        // A five-digit number fails the phone format check that follows the name check.
        assertEquals("手机号码格式不正确！", clickToast(add, R.id.tv_right));
    }

    // ---- industry (74-77) ----

    @Test
    public void industryListPagesAndFiltersByYear() {
        // Eleven 2023 records in one district plus one 2024 record in another make twelve; the
        // year search then leaves only the 2024 record.
        for (int i = 0; i < 11; i++) api("/a/teagarden/save", "area", "530802", "year", "2023", "plantArea", "1");
        api("/a/teagarden/save", "area", "350782", "year", "2024", "plantArea", "1");
        TeaIndustryActivity list = fromFillMenu("中国茶产业发展", TeaIndustryActivity.class);
        waitFor(() -> rows(list.lvList) == 10);
        scrollToEnd(list.lvList);
        waitFor(() -> rows(list.lvList) == 12);
        type(list, R.id.et_search, "2024");
        waitFor(() -> rows(list.lvList) == 1);
        // The row title is the region path of area 350782, which differs from the other eleven.
        assertEquals("福建省南平市武夷山市", text(list.lvList, 0, R.id.tv_name));
    }

    @Test
    public void industryIsAdded() {
        TeaIndustryActivity list = fromFillMenu("中国茶产业发展", TeaIndustryActivity.class);
        click(list, R.id.btn_add);
        AddIndustryActivity add = next(AddIndustryActivity.class);
        pickRegion(add);
        click(add, R.id.rl_year);
        // YEAR is the shared year constant; the list row later shows it with a 年 suffix.
        chooseYear(YEAR);
        type(add, R.id.et_area, "35.5");
        save(add);
        back(list);
        waitFor(() -> rows(list.lvList) == 1);
        assertEquals("云南省普洱市思茅区", text(list.lvList, 0, R.id.tv_name));
        assertEquals(YEAR + "年", text(list.lvList, 0, R.id.tv_age));
    }

    @Test
    public void industryIsEditedInTheAddScreen() {
        api("/a/teagarden/save", "area", "530802", "year", "2023", "plantArea", "35.5", "pickArea", "20");
        TeaIndustryActivity list = fromFillMenu("中国茶产业发展", TeaIndustryActivity.class);
        waitFor(() -> rows(list.lvList) == 1);
        menu(list.lvList, 0, "修改");
        AddIndustryActivity edit = next(AddIndustryActivity.class);
        assertEquals("思茅区", text(edit, R.id.tv_county));
        // The plant area loads into the form exactly as seeded, 35.5.
        assertEquals("35.5", text(edit, R.id.et_area));
        type(edit, R.id.et_area, "40");
        save(edit);
        back(list);
        // The list row does not show the plant area, so the server is polled until it reads 40.
        waitFor(() -> "40".equals(first("/a/teagarden/listData").get("plantArea").getAsString()));
        assertEquals(1, count("/a/teagarden/listData"));
        // A single record whose pickArea, seeded as 20 and never typed, survived the edit.
        assertEquals("20", first("/a/teagarden/listData").get("pickArea").getAsString());
    }

    @Test
    public void industryIsDeletedOnlyOnceConfirmed() {
        api("/a/teagarden/save", "area", "530802", "year", "2023", "plantArea", "1");
        TeaIndustryActivity list = fromFillMenu("中国茶产业发展", TeaIndustryActivity.class);
        waitFor(() -> rows(list.lvList) == 1);
        menu(list.lvList, 0, "删除");
        // Cancelling the dialog leaves the record both on the server and in the list.
        cancel();
        assertEquals(1, count("/a/teagarden/listData"));
        assertEquals(1, rows(list.lvList));
        menu(list.lvList, 0, "删除");
        confirm();
        waitFor(() -> rows(list.lvList) == 0);
        assertEquals(0, count("/a/teagarden/listData"));
    }

    @Test
    public void industryFormNeedsYearAndPlantArea() {
        // Refusals come in this order: province, then year, then plant area.
        AddIndustryActivity add = start(AddIndustryActivity.class, new Intent());
        assertEquals("请先选择省份!", clickToast(add, R.id.tv_right));
        add = start(AddIndustryActivity.class, region(new Intent()));
        assertEquals("请输入年份!", clickToast(add, R.id.tv_right));
        click(add, R.id.rl_year);
        chooseYear(YEAR);
        assertEquals("请输入种植面积!", clickToast(add, R.id.tv_right));
    }

    // ---- brands (78-81) ----

    @Test
    public void brandListPagesAndSearchesByName() {
        // Brand names 普洱01 to 普洱12; searching 普洱05 matches exactly one.
        for (int i = 1; i <= 12; i++) api("/a/publicBrand/save", "area", "530802", "brandName", String.format("普洱%02d", i), "authYear", "2020");
        TeaBrandActivity list = fromFillMenu("公共品牌与地理标志", TeaBrandActivity.class);
        waitFor(() -> rows(list.listView) == 10);
        scrollToEnd(list.listView);
        waitFor(() -> rows(list.listView) == 12);
        type(list, R.id.et_search, "普洱05");
        waitFor(() -> rows(list.listView) == 1);
        assertEquals("产区：云南省普洱市思茅区", text(list.listView, 0, R.id.tv_district));
    }

    @Test
    public void brandIsAddedWithAnAlbumPhoto() throws Exception {
        // A 4x4 PNG is written under external storage's DCIM folder so the album picker has an
        // image to return; mkdirs creates the folder before the file is opened.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/brand.png");
        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TeaBrandActivity list = fromFillMenu("公共品牌与地理标志", TeaBrandActivity.class);
        click(list, R.id.btn_add);
        AddBrandActivity add = next(AddBrandActivity.class);
        click(add, R.id.iv_upImage);
        pickImage();
        // The upload finishes after the pick returns, so the test waits for albumUrl to hold the
        // server path that starts with /upload/.
        waitFor(() -> add.albumUrl != null && add.albumUrl.startsWith("/upload/"));
        // Once the photo is uploaded, tv_message is invisible.
        assertEquals(View.INVISIBLE, add.findViewById(R.id.tv_message).getVisibility());
        pickRegion(add);
        type(add, R.id.et_name, "普洱茶");
        click(add, R.id.rl_year);
        chooseYear(YEAR);
        click(add, R.id.rl_tea);
        // The tea type is picked by its label, and the server stores that label under
        // teaType.label.
        pick("黑茶");
        save(add);
        back(list);
        waitFor(() -> rows(list.listView) == 1);
        assertEquals("普洱茶", text(list.listView, 0, R.id.tv_name));
        JsonObject row = first("/a/publicBrand/listData");
        assertEquals("黑茶", row.getAsJsonObject("teaType").get("label").getAsString());
        // albumUrl is only a path, so it is joined to the app's host string to fetch the image;
        // its byte count must equal the file written above.
        String host = RuntimeEnvironment.getApplication().getString(R.string.ip_host);
        HttpURLConnection image = (HttpURLConnection) new URL(host + row.get("albumUrl").getAsString()).openConnection();
        assertEquals(photo.length(), image.getInputStream().readAllBytes().length);
    }

    @Test
    public void brandIsEditedWithItsValuesKept() {
        // Ownership, year and albumUrl are seeded but never touched by the edit, so the checks
        // below show the form sends them back unchanged.
        api("/a/publicBrand/save", "area", "530802", "brandName", "普洱茶", "authYear", "2020", "teaType.value", "黑茶", "ownership", "协会",
                "albumUrl", "/upload/brand.png");
        TeaBrandActivity list = fromFillMenu("公共品牌与地理标志", TeaBrandActivity.class);
        waitFor(() -> rows(list.listView) == 1);
        menu(list.listView, 0, "修改");
        AddBrandActivity edit = next(AddBrandActivity.class);
        assertEquals("思茅区", text(edit, R.id.tv_county));
        assertEquals("黑茶", text(edit, R.id.tv_tea));
        type(edit, R.id.et_name, "普洱贡茶");
        save(edit);
        back(list);
        waitFor(() -> "普洱贡茶".equals(text(list.listView, 0, R.id.tv_name)));
        JsonObject row = first("/a/publicBrand/listData");
        assertEquals("协会", row.get("ownership").getAsString());
        assertEquals("2020", row.get("authYear").getAsString());
        assertEquals("/upload/brand.png", row.get("albumUrl").getAsString());
    }

    @Test
    public void brandIsDeletedAfterConfirming() {
        api("/a/publicBrand/save", "area", "530802", "brandName", "普洱茶", "authYear", "2020");
        TeaBrandActivity list = fromFillMenu("公共品牌与地理标志", TeaBrandActivity.class);
        waitFor(() -> rows(list.listView) == 1);
        menu(list.listView, 0, "删除");
        confirm();
        waitFor(() -> rows(list.listView) == 0);
        assertEquals(0, count("/a/publicBrand/listData"));
    }

    @Test
    public void brandFormNeedsNameAndYear() {
        // Region extras pass the province check, so the name check is the first to refuse.
        AddBrandActivity add = start(AddBrandActivity.class, region(new Intent()));
        assertEquals("请输入品牌名称!", clickToast(add, R.id.tv_right));
        type(add, R.id.et_name, "普洱茶");
        assertEquals("请选择认证年份!", clickToast(add, R.id.tv_right));
    }

    // ---- government users and their surveys (82-84) ----

    @Test
    public void governmentUsersAreAddedEditedAndDeleted() {
        // The user list is opened as the government login; the form then needs town and village as
        // well as the region.
        login("government");
        GovernListActivity list = start(GovernListActivity.class, new Intent());
        click(list, R.id.btn_add);
        AddGovernActivity add = next(AddGovernActivity.class);
        pickRegion(add);
        click(add, R.id.rl_town);
        pick("思茅镇");
        click(add, R.id.rl_village);
        pick("南屏村");
        type(add, R.id.et_name, "王主任");
        click(add, R.id.rl_sex);
        pick("女");
        type(add, R.id.et_address, "农业局");
        type(add, R.id.et_phonenumber, "13900000002");
        save(add);
        back(list);
        waitFor(() -> rows(list.listView) == 1);
        assertEquals("王主任", text(list.listView, 0, R.id.tv_num));
        // After picking down to the village, the saved area id is 5308020101, which begins with
        // the county's 530802.
        assertEquals("5308020101", first("/a/userInfo/listData", "type", "government").getAsJsonObject("area").get("id").getAsString());

        // The edit form must load village and sex back from the saved user.
        menu(list.listView, 0, "修改");
        AddGovernActivity edit = next(AddGovernActivity.class);
        assertEquals("南屏村", text(edit, R.id.tv_village));
        assertEquals("女", text(edit, R.id.tv_sex));
        type(edit, R.id.et_name, "王局长");
        save(edit);
        back(list);
        waitFor(() -> "王局长".equals(text(list.listView, 0, R.id.tv_num)));
        // Checked again after the edit, so renaming does not replace the saved area with a coarser
        // one.
        assertEquals("5308020101", first("/a/userInfo/listData", "type", "government").getAsJsonObject("area").get("id").getAsString());

        menu(list.listView, 0, "删除");
        confirm();
        waitFor(() -> rows(list.listView) == 0);
        assertEquals(0, count("/a/userInfo/listData", "type", "government"));
    }

    @Test
    public void governmentUserFormNeedsSexAddressAndAValidPhone() {
        // Region and name come as extras, so validation starts at sex, then address, then the
        // phone format.
        AddGovernActivity add = start(AddGovernActivity.class, region(new Intent()).putExtra("name", "王主任"));
        assertEquals("请先选择性别!", clickToast(add, R.id.tv_right));
        click(add, R.id.rl_sex);
        pick("男");
        assertEquals("请输入个人详细地址!", clickToast(add, R.id.tv_right));
        type(add, R.id.et_address, "农业局");
        // A seven-digit number fails the phone format check.
        type(add, R.id.et_phonenumber, "1390000");
        assertEquals("手机号码格式不正确！", clickToast(add, R.id.tv_right));
    }

    @Test
    public void gardenSurveyIsAddedAndEditedForAGovernmentUser() {
        // The survey lists hang off a government user, so one is seeded first and its id is used
        // to query its surveys.
        String user = governmentUser();
        TeagardenListActivity list = survey("茶园调查信息", TeagardenListActivity.class);
        click(list, R.id.btn_add);
        AddTeagardenActivity add = next(AddTeagardenActivity.class);
        click(add, R.id.rl_year);
        chooseYear(YEAR);
        type(add, R.id.et_mainTea, "普洱茶");
        type(add, R.id.et_teaArea, "12.5");
        type(add, R.id.et_teaProduct, "3");
        ((CheckBox) add.findViewById(R.id.cb_jdjs)).setChecked(true);
        ((CheckBox) add.findViewById(R.id.cb_jsyf)).setChecked(true);
        // Two checkboxes were ticked above; their labels are checked in inputType below.
        save(add);
        back(list);
        waitFor(() -> rows(list.listView) == 1);
        assertEquals("普洱茶", text(list.listView, 0, R.id.tv_name));
        // The area of 12.5 is shown with a 万亩 suffix after a label.
        assertEquals("总面积：12.5万亩", text(list.listView, 0, R.id.tv_salenum));
        JsonObject row = first("/a/government/garden/listData", "userInfo.id", user);
        // The two ticked boxes are stored as their labels joined by a comma, cb_jdjs's before
        // cb_jsyf's.
        assertEquals("基地建设,技术研发", row.get("inputType").getAsString());

        menu(list.listView, 0, "修改");
        AddTeagardenActivity edit = next(AddTeagardenActivity.class);
        // The edit form re-ticks boxes from the saved inputType and loads the chosen year.
        assertTrue(((CheckBox) edit.findViewById(R.id.cb_jsyf)).isChecked());
        assertEquals(YEAR, text(edit, R.id.tv_year));
        type(edit, R.id.et_teaProduct, "4");
        save(edit);
        back(list);
        // A yield typed as 4 is shown as 4.0, with a 万吨 suffix.
        waitFor(() -> "总产量：4.0万吨".equals(text(list.listView, 0, R.id.tv_money)));
        // Still one survey for this user, so the edit updated it instead of adding a second.
        assertEquals(1, count("/a/government/garden/listData", "userInfo.id", user));
    }

    @Test
    public void gardenSurveyNeedsMainTeaAreaAndYield() {
        // Refusals come in this order: main tea, total area, total yield.
        AddTeagardenActivity add = start(AddTeagardenActivity.class, new Intent());
        assertEquals("主产茶类不能为空!", clickToast(add, R.id.tv_right));
        type(add, R.id.et_mainTea, "普洱茶");
        assertEquals("茶园总面积不能为空!", clickToast(add, R.id.tv_right));
        type(add, R.id.et_teaArea, "12");
        assertEquals("茶叶总产量不能为空!", clickToast(add, R.id.tv_right));
    }

    @Test
    public void businessSurveyIsAddedAndEditedForAGovernmentUser() {
        String user = governmentUser();
        BusinessListActivity list = survey("茶叶经营主体调查信息", BusinessListActivity.class);
        click(list, R.id.btn_add);
        AddBusinessActivity add = next(AddBusinessActivity.class);
        click(add, R.id.rl_year);
        chooseYear(YEAR);
        type(add, R.id.et_nationLevel, "3");
        type(add, R.id.et_provinceLevel, "5");
        type(add, R.id.et_cityLevel, "7");
        type(add, R.id.et_idenNum, "9");
        save(add);
        back(list);
        waitFor(() -> rows(list.listView) == 1);
        // The list title shows the national-level count and the time column the year with a 年
        // suffix.
        assertEquals("国家级龙头企业总数：3", text(list.listView, 0, R.id.tv_name));
        assertEquals(YEAR + "年", text(list.listView, 0, R.id.tv_time));

        menu(list.listView, 0, "修改");
        AddBusinessActivity edit = next(AddBusinessActivity.class);
        // The edit form loads back the fourth count, which the list rows do not show.
        assertEquals("9", text(edit, R.id.et_idenNum));
        type(edit, R.id.et_cityLevel, "8");
        save(edit);
        back(list);
        waitFor(() -> "地市级龙头企业总数：8".equals(text(list.listView, 0, R.id.tv_price)));
        JsonObject row = first("/a/government/body/listData", "userInfo.id", user);
        // The 9 typed into et_idenNum is stored as scCount and reads back as the number 9 after
        // the edit.
        assertEquals(9, row.get("scCount").getAsInt());
        assertEquals(1, count("/a/government/body/listData", "userInfo.id", user));
    }

    @Test
    public void businessSurveyNeedsTheThreeLeadingEnterpriseCounts() {
        AddBusinessActivity add = start(AddBusinessActivity.class, new Intent());
        // Each of the three counts is refused in turn while empty: national, then provincial, then
        // city.
        assertEquals("国家级龙头企业总数不能为空!", clickToast(add, R.id.tv_right));
        type(add, R.id.et_nationLevel, "3");
        assertEquals("省部级龙头企业总数不能为空!", clickToast(add, R.id.tv_right));
        type(add, R.id.et_provinceLevel, "5");
        assertEquals("地市级龙头企业总数不能为空!", clickToast(add, R.id.tv_right));
    }

    @Test
    public void governmentEntryIsHiddenFromCollectors() {
        // With the fill menu opened for the collector role, the government entry is GONE, so it is
        // hidden and takes no space.
        assertEquals(View.GONE, fillMenu("collector").findViewById(R.id.ll_government).getVisibility());
    }

    // ---- helpers ----

    /** Logs in as the government user and opens a government screen from the report tab's fill menu. */
    private <T extends Activity> T fromFillMenu(String item, Class<T> screen) {
        // Opens the fill menu for the government role, taps its government entry and picks the
        // list item by its label.
        click(fillMenu("government"), R.id.ll_government);
        pick(item);
        return next(screen);
    }

    /** A government user made by the server; returns its id. */
    private String governmentUser() {
        // Seeds one government user with area 5308020101 and returns the id the server puts in
        // message; survey then expects it to be the only government user.
        return api("/a/userInfo/save", "type", "government", "area.id", "5308020101", "name", "王主任", "sex", "男",
                "address", "农业局", "mobile", "13900000002").get("message").getAsString();
    }

    /** Opens a survey list from the first government user's row menu. */
    private <T extends Activity> T survey(String item, Class<T> screen) {
        login("government");
        GovernListActivity users = start(GovernListActivity.class, new Intent());
        // The list must show exactly one user before its row menu is used, so governmentUser has
        // to run before survey.
        waitFor(() -> rows(users.listView) == 1);
        menu(users.listView, 0, item);
        return next(screen);
    }

    /** Picks 云南省 / 普洱市 / 思茅区 in a form's region pickers. */
    private void pickRegion(Activity form) {
        // Picks province, city and county in turn, the order every form test here uses.
        click(form, R.id.rl_provience);
        pick("云南省");
        click(form, R.id.rl_city);
        pick("普洱市");
        click(form, R.id.rl_county);
        pick("思茅区");
    }

    /** The extras an edit screen gets for a row in 思茅区. */
    private static Intent region(Intent intent) {
        // The same 思茅区 region as pickRegion, given as extras with district id 530802, so a form
        // starts with its region already set.
        return intent.putExtra("districtIds", "530802").putExtra("province", "云南省").putExtra("city", "普洱市")
                .putExtra("county", "思茅区");
    }

    /** Picks the named item of the list dialog the app shows next. */
    private static void pick(String name) {
        // Matches each offered item's string form against the name and picks the first match by
        // index; if no item matches, the test fails instead of picking nothing.
        ListView items = listDialog().getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (name.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                pick(i);
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    /**
     * Tapping the row opens its action list; the action is then picked by its label, e.g. "修改" or
     * "删除".
     */
    private static void menu(ListView list, int row, String action) {
        tapRow(list, row);
        pick(action);
    }
}
