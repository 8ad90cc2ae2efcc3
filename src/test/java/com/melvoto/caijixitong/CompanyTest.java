/*
 * Drives the company screens end to end: rows are seeded with company, screens are opened and
 * filled through inherited helpers, and results are checked both on screen and in what the server
 * holds, read back through api, first and count. The operating-data tests share one flow: tab
 * opens the host screen at a tab, add fills and saves a form, and editAndDelete changes one field,
 * reads it back from the server and removes the row. The host controller is paused and stopped
 * while a form covers it and restarted afterwards, so add and editAndDelete must run after tab in
 * the same test.
 */
package com.melvoto.caijixitong;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.melvoto.caijixitong.activity.companyactivity.AddEnterpriseActivity;
import com.melvoto.caijixitong.activity.companyactivity.AddManageActivity;
import com.melvoto.caijixitong.activity.companyactivity.AddProductActivity;
import com.melvoto.caijixitong.activity.companyactivity.AddSaleActivity;
import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;
import com.melvoto.caijixitong.activity.companyactivity.CompanyListActivity;
import com.melvoto.caijixitong.activity.companyactivity.EditCompanyActivity;
import com.melvoto.caijixitong.activity.companyactivity.ManaCompanyActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import app.company.CompanyInfoFragment;

/** Companies (jobs 50-56): list, add in two steps, edit, delete, and the three operating-data tabs. */
public class CompanyTest extends AppTest {

    @Test
    public void listPagesAndSearchesByName() {
        // Eleven companies fill one page of ten plus one more; the newest, 茶企11, is listed first,
        // and searching 茶企1 matches 茶企1, 茶企10 and 茶企11, hence three rows.
        for (int i = 1; i <= 11; i++) company("茶企" + i);
        CompanyListActivity list = open(R.id.ll_teaenterprise, CompanyListActivity.class);
        ListView rows = list.enterpriseListView;
        waitFor(() -> rows.getCount() == 10);
        assertEquals("茶企11", text(rows, 0, R.id.tv_name));
        // The address line is the 地址： prefix followed by the full region path of the area stored
        // by company.
        assertEquals("地址：云南省普洱市思茅区", text(rows, 0, R.id.tv_address));
        // Scrolling to the end loads the second page, which holds the eleventh row.
        scrollToEnd(rows);
        waitFor(() -> rows.getCount() == 11);
        type(list, R.id.et_search, "茶企1");
        waitFor(() -> rows.getCount() == 3);
    }

    @Test
    public void addACompanyInTwoSteps() {
        CompanyListActivity list = open(R.id.ll_teaenterprise, CompanyListActivity.class);
        click(list, R.id.btn_add);
        AddcompanyActivity step1 = next(AddcompanyActivity.class);
        // Picks a region five levels deep; that becomes the person's area, whose name 南屏村 is
        // checked at the end, while step two picks only three levels for the company.
        area(step1, 5);
        type(step1, R.id.et_name, "李经理");
        click(step1, R.id.rl_sex);
        pick(1);
        type(step1, R.id.et_address, "思茅区");
        type(step1, R.id.et_phonenumber, "13912345678");
        // With every field valid, the right-hand title button opens step two instead of showing a
        // toast.
        click(step1, R.id.tv_right);
        AddEnterpriseActivity step2 = next(AddEnterpriseActivity.class);
        area(step2, 3);
        type(step2, R.id.et_companyName, "普洱茶业有限公司");
        type(step2, R.id.et_address, "思茅大道1号");
        click(step2, R.id.rl_rate);
        // The second rating option, which the server row must hold as 省级.
        pick(1);
        type(step2, R.id.et_zgnum, "25");
        save(step2);
        // Saving step two stores both records; the list must then show the new company after
        // returning.
        back(list);
        waitFor(() -> list.enterpriseListView.getCount() == 1);
        assertEquals("普洱茶业有限公司", text(list.enterpriseListView, 0, R.id.tv_name));
        // Reads the stored row to prove step one's person was linked to the company and the staff
        // count was saved as the integer 25.
        JsonObject row = first("/a/companyInfo/listData");
        assertEquals("李经理", row.getAsJsonObject("userInfo").get("name").getAsString());
        assertEquals("省级", row.getAsJsonObject("rating").get("label").getAsString());
        assertEquals(25, row.get("staffNum").getAsInt());
        assertEquals("南屏村", row.getAsJsonObject("userInfo").getAsJsonObject("area").get("name").getAsString());
    }

    @Test
    public void editACompany() {
        company("普洱茶业有限公司");
        CompanyListActivity list = open(R.id.ll_teaenterprise, CompanyListActivity.class);
        waitFor(() -> list.enterpriseListView.getCount() == 1);
        tapRow(list.enterpriseListView, 0);
        pick(0);   // 修改信息
        EditCompanyActivity edit = next(EditCompanyActivity.class);
        // The company form is the edit screen's second page; its fields stay null until the
        // fragment has built its view, hence the wait.
        CompanyInfoFragment form = (CompanyInfoFragment) edit.fragments.get(1);
        waitFor(() -> form.etCompanyName != null);
        assertEquals("普洱茶业有限公司", form.etCompanyName.getText().toString());
        // The county and rating shown come from the row seeded by company, proving the form loads
        // the stored record.
        assertEquals("思茅区", form.tvCounty.getText().toString());
        assertEquals("省级", form.tvRate.getText().toString());
        form.etCompanyName.setText("思茅茶业有限公司");
        form.btSave.performClick();
        assertEquals("数据保存成功!", toast());
        back(list);
        // The list reloads after returning; one row on the server afterwards shows the edit
        // replaced the company rather than adding another.
        waitFor(() -> "思茅茶业有限公司".equals(text(list.enterpriseListView, 0, R.id.tv_name)));
        assertEquals(1, count("/a/companyInfo/listData"));
    }

    @Test
    public void deleteACompany() {
        company("普洱茶业有限公司");
        CompanyListActivity list = open(R.id.ll_teaenterprise, CompanyListActivity.class);
        waitFor(() -> list.enterpriseListView.getCount() == 1);
        tapRow(list.enterpriseListView, 0);
        pick(1);   // 删除
        confirm();
        // With its only row gone the list hides its pull-refresh view, which is the empty state
        // waited for here.
        waitFor(() -> list.pullRefresh.getVisibility() == View.GONE);
        assertEquals(0, count("/a/companyInfo/listData"));
    }

    @Test
    public void manageDataTab() {
        Fragment tab = tab(0);
        // Output, sales and value are typed after today's date has been chosen as the year.
        add(tab, AddManageActivity.class, R.id.et_output, "120", R.id.et_sales, "100", R.id.et_czmoney, "300");
        ListView rows = list(tab.getView());
        waitFor(() -> rows.getCount() == 1);
        assertEquals("普洱茶业有限公司", text(rows, 0, R.id.tv_name));
        // The output is shown as a decimal, so 120 becomes 120.0吨.
        assertEquals("生产量：120.0吨", text(rows, 0, R.id.tv_salenum));
        EditText year = tab.getView().findViewById(R.id.et_search);   // the search box filters by year
        // 1999 matches no row, so the list hides; typing YEAR back brings the row saved under
        // today's date into view again.
        year.setText("1999");
        waitFor(() -> tab.getView().findViewById(R.id.refreshLayout).getVisibility() == View.GONE);
        year.setText(YEAR);
        waitFor(() -> tab.getView().findViewById(R.id.refreshLayout).getVisibility() == View.VISIBLE);
        // Changing sales to 90 must reach the server as annualSale, compared after a trailing .0
        // is stripped.
        editAndDelete(tab, AddManageActivity.class, R.id.et_sales, "90", "/a/company/manage/listData", "annualSale", "90");
    }

    @Test
    public void productDataTab() {
        Fragment tab = tab(1);
        add(tab, AddProductActivity.class, R.id.et_output, "12", R.id.et_sales, "30", R.id.et_saleMoney, "8");
        ListView rows = list(tab.getView());
        waitFor(() -> rows.getCount() == 1);
        // Unlike the manage tab, land cost is shown without a decimal: 12 stays 12万元.
        assertEquals("土地成本：12万元", text(rows, 0, R.id.tv_salenum));
        editAndDelete(tab, AddProductActivity.class, R.id.et_sales, "31", "/a/company/product/listData", "productCost", "31");
    }

    @Test
    public void salesDataTab() {
        Fragment tab = tab(2);
        add(tab, AddSaleActivity.class, R.id.et_brand, "思茅", R.id.et_name, "古树普洱", R.id.et_xlnum, "5", R.id.et_price, "200");
        ListView rows = list(tab.getView());
        waitFor(() -> rows.getCount() == 1);
        // The price is shown as a decimal: 200 becomes 200.0元.
        assertEquals("价格：200.0元", text(rows, 0, R.id.tv_money));
        editAndDelete(tab, AddSaleActivity.class, R.id.et_name, "生普", "/a/company/sales/listData", "productName", "生普");
    }

    @Test
    public void stepOneRefusesMissingFieldsAndABadPhoneNumber() {
        // Each press of the title button reports only the first missing field, so the checks are
        // met one at a time in the form's own order; a ten-digit number still fails the phone
        // format.
        AddcompanyActivity step1 = start(AddcompanyActivity.class, new Intent());
        assertEquals("请先选择省份!", clickToast(step1, R.id.tv_right));
        area(step1, 3);
        assertEquals("请输入个人姓名!", clickToast(step1, R.id.tv_right));
        type(step1, R.id.et_name, "李经理");
        assertEquals("请先选择性别!", clickToast(step1, R.id.tv_right));
        click(step1, R.id.rl_sex);
        pick(0);
        assertEquals("请输入个人详细地址!", clickToast(step1, R.id.tv_right));
        type(step1, R.id.et_address, "思茅区");
        assertEquals("请输入个人联系电话!", clickToast(step1, R.id.tv_right));
        type(step1, R.id.et_phonenumber, "1391234567");
        assertEquals("手机号码格式不正确！", clickToast(step1, R.id.tv_right));
        // A refused step must not have stored any person of type company.
        assertEquals(0, count("/a/userInfo/listData", "type", "company"));
    }

    @Test
    public void stepTwoRefusesMissingFieldsAndARegisterDateAfterToday() {
        AddEnterpriseActivity step2 = start(AddEnterpriseActivity.class, new Intent().putExtra("userId", "u1"));
        // The city row refuses to open before a province is chosen.
        assertEquals("请先选择省份!", clickToast(step2, R.id.rl_city));
        area(step2, 3);
        assertEquals("企业全称不能为空!", clickToast(step2, R.id.tv_right));
        type(step2, R.id.et_companyName, "普洱茶业有限公司");
        assertEquals("详细地址不能为空!", clickToast(step2, R.id.tv_right));
        type(step2, R.id.et_address, "思茅大道1号");
        assertEquals("企业级别不能为空!", clickToast(step2, R.id.tv_right));
        click(step2, R.id.rl_time);
        // A date a year ahead is refused with a toast and leaves the date field empty.
        assertEquals("注册日期不能大于当前日期!", toastOf(() -> date(LocalDate.now().plusYears(1))));
        assertEquals("", ((TextView) step2.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void operatingDataFormsRefuseMissingRequiredFields() {
        Intent intent = new Intent().putExtra("userId", "u1");
        AddManageActivity manage = start(AddManageActivity.class, intent);
        // Only the manage form is shown demanding the year; the product and sales forms get a year
        // before their first check.
        assertEquals("年份不能为空!", clickToast(manage, R.id.tv_right));
        click(manage, R.id.rl_year);
        date(LocalDate.now());
        assertEquals("年生产量不能为空!", clickToast(manage, R.id.tv_right));
        type(manage, R.id.et_output, "1");
        assertEquals("年销售量不能为空!", clickToast(manage, R.id.tv_right));
        AddProductActivity product = start(AddProductActivity.class, intent);
        click(product, R.id.rl_year);
        date(LocalDate.now());
        // Product needs land cost then production cost; sales needs brand, name and then quantity.
        assertEquals("土地成本不能为空!", clickToast(product, R.id.tv_right));
        type(product, R.id.et_output, "1");
        assertEquals("生产成本不能为空!", clickToast(product, R.id.tv_right));
        AddSaleActivity sale = start(AddSaleActivity.class, intent);
        click(sale, R.id.rl_year);
        date(LocalDate.now());
        assertEquals("产品品牌不能为空!", clickToast(sale, R.id.tv_right));
        type(sale, R.id.et_brand, "思茅");
        assertEquals("产品名称不能为空!", clickToast(sale, R.id.tv_right));
        type(sale, R.id.et_name, "生普");
        assertEquals("销量不能为空!", clickToast(sale, R.id.tv_right));
    }

    // ---- helpers ----

    /** Stores a company and its contact person on the server; returns the person's (subject's) id. */
    static String company(String name) {
        // Saving the person returns its new id in message; the company row is then linked to it
        // through userInfo.id, so the person must be stored first.
        String user = api("/a/userInfo/save", "type", "company", "area.id", "530802", "name", "李经理", "sex", "女",
                "address", "思茅区", "mobile", "13912345678").get("message").getAsString();
        api("/a/app/companyInfo/save", "userInfo.id", user, "enterpriseName", name, "area.id", "530802",
                "address", "思茅大道1号", "rating.label", "省级", "businessnature.label", "私营企业");
        return user;
    }

    /** The operating-data screen, driven through its lifecycle as other screens cover it. */
    private ActivityController<ManaCompanyActivity> host;

    /** Opens the operating-data screen of a stored company (started by intent with its userId) at the given tab. */
    private Fragment tab(int index) {
        // Seeds the company and logs in as admin before starting the host with the person's id.
        String user = company("普洱茶业有限公司");
        login("admin");
        // Kept in host so add and editAndDelete can pause the screen while a form covers it.
        host = startController(ManaCompanyActivity.class, new Intent().putExtra("userId", user));
        ManaCompanyActivity screen = host.get();
        screen.viewPager.setCurrentItem(index);
        Fragment tab = screen.fragments.get(index);
        // The tab's view is null until the pager has created that page.
        waitFor(() -> tab.getView() != null);
        return tab;
    }

    /** Adds a row from the tab: today's date as the year, then the given field values; saves and comes back. */
    private <T extends Activity> void add(Fragment tab, Class<T> form, Object... fields) {
        // Field ids and values alternate in fields, as id, text, id, text; an odd count or a
        // non-Integer id fails with an exception from the index or the cast.
        tab.getView().findViewById(R.id.btn_add).performClick();
        T add = next(form);
        // The host is paused and stopped while the form is in front, and restarted and resumed
        // after saving, as would happen on a device.
        host.pause().stop();
        click(add, R.id.rl_year);
        date(LocalDate.now());
        for (int i = 0; i < fields.length; i += 2) type(add, (Integer) fields[i], (String) fields[i + 1]);
        save(add);
        host.restart().resume();
    }

    /** Edits the tab's first row (one field), checks what the server stored, then deletes the row. */
    private <T extends Activity> void editAndDelete(Fragment tab, Class<T> form, int field, String value,
                                                  String listPath, String key, String stored) {
        // Works through the first row's menu: option 0 opens the form, option 1 deletes after
        // confirmation.
        ListView rows = list(tab.getView());
        tapRow(rows, 0);
        pick(0);   // 修改
        T edit = next(form);
        host.pause().stop();
        type(edit, field, value);
        save(edit);
        JsonObject row = first(listPath);
        // Stored numbers come back as decimals, so 90.0 becomes 90 after stripping; text such as
        // 生普 is unchanged.
        assertEquals(stored, row.get(key).getAsString().replace(".0", ""));
        host.restart().resume();
        tapRow(rows, 0);
        pick(1);   // 删除
        confirm();
        // Deleting the only row hides the list, and the server then holds none.
        waitFor(() -> tab.getView().findViewById(R.id.refreshLayout).getVisibility() == View.GONE);
        assertEquals(0, count(listPath));
    }
}
