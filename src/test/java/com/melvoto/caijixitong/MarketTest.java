/*
 * Covers wholesale markets: adding one in two steps (contact person, then market), paging and name
 * search, editing, deleting, recording trading data, and the refusals for missing or bad input.
 * `seedMarket` saves a subject user and then a market linked to it through the API, returning the
 * user id that later screens take as the `userId` extra. Tests open the market list with `open`,
 * act on the screens reached from it, and return with `back(list)` before checking the list's
 * rows.
 */
package com.melvoto.caijixitong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melvoto.caijixitong.activity.marketactivity.AddManaActivity;
import com.melvoto.caijixitong.activity.marketactivity.AddMarketActivity;
import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;
import com.melvoto.caijixitong.activity.marketactivity.EditMessageActivity;
import com.melvoto.caijixitong.activity.marketactivity.ManaDataActivity;
import com.melvoto.caijixitong.activity.marketactivity.MarketListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.market.MarketFormFragment;

/** Wholesale markets (jobs 57-61): list, add in two steps, edit, delete, trading data. */
public class MarketTest extends AppTest {

    @Test
    public void addAMarketInTwoSteps() {
        MarketListActivity list = open(R.id.ll_market, MarketListActivity.class);
        click(list, R.id.btn_add);
        AddMessageActivity step1 = next(AddMessageActivity.class);
        // `area(step1, 5)` leaves the area 5308020101, which the saved market's user carries.
        area(step1, 5);
        type(step1, R.id.et_name, "赵经理");
        click(step1, R.id.rl_sex);
        pick(0);
        type(step1, R.id.et_address, "思茅区茶城");
        type(step1, R.id.et_phonenumber, "13912345678");
        // Step 1 saves the contact person and moves on to the market form.
        click(step1, R.id.tv_right);
        AddMarketActivity step2 = next(AddMarketActivity.class);
        type(step2, R.id.et_name, "思茅茶叶批发市场");
        ((CheckBox) step2.findViewById(R.id.cb_greentea)).setChecked(true);
        ((CheckBox) step2.findViewById(R.id.cb_puertea)).setChecked(true);
        click(step2, R.id.rl_attribute);
        pick(0);
        type(step2, R.id.et_gdbooth, "120");
        // Green tea and pu'er are both checked, so the saved tea type is the single label
        // "绿茶,普洱茶". Attribute option 0 becomes 产地市场.
        save(step2);
        back(list);
        waitFor(() -> list.list.size() == 1);
        assertEquals("思茅茶叶批发市场", list.list.get(0).marketName);
        assertEquals("绿茶,普洱茶", list.list.get(0).teaType.label);
        assertEquals("产地市场", list.list.get(0).marketRegional.label);
        assertEquals("5308020101", list.list.get(0).userInfo.area.id);
    }


    @Test
    public void theListPagesAndSearchesByName() throws Exception {
        // `%02d` pads the number, so i = 3 gives 茶市03. The search then matches that market alone.
        for (int i = 1; i <= 11; i++) seedMarket(String.format("茶市%02d", i), "13900000000");
        MarketListActivity list = open(R.id.ll_market, MarketListActivity.class);
        // The first page holds 10 markets. Scrolling loads the eleventh.
        waitFor(() -> list.list.size() == 10);
        scrollToEnd(list.listView);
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
        // Option 0 of the row menu opens the edit screen, whose fragment 1 is the market form.
        pick(0);
        EditMessageActivity edit = next(EditMessageActivity.class);
        MarketFormFragment form = (MarketFormFragment) edit.fragments.get(1);
        assertEquals("老茶市", form.nameEdit.getText().toString());
        // The seed saved tea type 绿茶, so the green tea box comes up checked.
        assertTrue(form.greenTeaCheck.isChecked());
        form.nameEdit.setText("新茶市");
        ShadowToast.reset();   // the form may have warned on opening
        form.saveButton.performClick();
        assertEquals("数据保存成功!", toast());
        back(list);
        waitFor(() -> "新茶市".equals(list.list.get(0).marketName));
        // The list still holds one market, so editing renamed it rather than adding another.
        assertEquals(1, list.list.size());
    }

    @Test
    public void deleteAMarket() throws Exception {
        seedMarket("甲茶市", "13900000001");
        seedMarket("乙茶市", "13900000002");
        MarketListActivity list = open(R.id.ll_market, MarketListActivity.class);
        waitFor(() -> list.list.size() == 2);
        list.listView.performItemClick(null, 0, 0);
        // Row 0 is 乙茶市, the market seeded last, so 甲茶市 is what remains after the confirmed delete.
        pick(1);
        confirm();
        waitFor(() -> list.list.size() == 1);
        assertEquals("甲茶市", list.list.get(0).marketName);
    }

    @Test
    public void recordTradingDataOfAMarket() throws Exception {
        String userId = seedMarket("丙茶市", "13900000003");
        login("admin");
        // The screen lists trading data for the seeded market's subject, named by the `type` and
        // `userId` extras.
        ManaDataActivity mana = start(ManaDataActivity.class, new Intent().putExtra("type", "wholesalemarket").putExtra("userId", userId));
        click(mana, R.id.btn_add);
        AddManaActivity add = next(AddManaActivity.class);
        click(add, R.id.rl_type);
        // Type option 4 is saved as 普洱茶.
        pick(4);
        click(add, R.id.rl_time);
        chooseYear(YEAR);
        // The amount and money are typed only after the chosen year appears in the time field.
        waitFor(() -> add.timeView.length() > 0);
        type(add, R.id.et_num, "12.5");
        type(add, R.id.et_money, "300");
        save(add);
        back(mana);
        waitFor(() -> mana.listDatas.size() == 1);
        assertEquals("普洱茶", mana.listDatas.get(0).teaType.label);
        assertEquals(YEAR, mana.listDatas.get(0).tradingYear);
        // the year filter finds it
        ((TextView) mana.findViewById(R.id.tv_year)).setText(YEAR);
        // Filtering by the record's year shows the list. A year with no records hides it.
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
        // Uses the subject saved in step 1. Saving trading data with no year is refused first.
        AddManaActivity mana = start(AddManaActivity.class, new Intent().putExtra("userId", step2.userId));
        click(mana, R.id.tv_right);
        assertEquals("交易年份不能为空!", toast());
    }

    /** A market with its subject (in 南屏村), as saved earlier; returns the subject's id. */
    static String seedMarket(String name, String mobile) {
        // The save response's `message` carries the new user's id, and the market is linked to
        // that id on the next call.
        String userId = api("/a/userInfo/save", "type", "wholesalemarket", "area.id", "5308020101", "name", "钱经理",
                "sex", "男", "address", "思茅区", "mobile", mobile).get("message").getAsString();
        // Seeds the market with tea type 绿茶 and 20 fixed stalls.
        api("/a/app/adWholesaleMarket/save", "userInfo.id", userId, "marketName", name, "teaType.label", "绿茶",
                "fixedStallsNum", "20");
        return userId;
    }
}
