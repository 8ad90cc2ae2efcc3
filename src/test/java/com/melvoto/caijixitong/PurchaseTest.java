/*
 * Drives a grower's input-purchase screens under Robolectric. Each test logs in as admin and opens
 * WorkActivity for a grower created before it. It then goes through a tab, the FerListActivity
 * catalogue and one of the add forms, and checks both the tab's rows and what the server returns
 * for that grower. buy holds the shared add path, while the fertilizer test spells the same steps
 * out so it can check the validation toasts in between. host keeps the WorkActivity controller so
 * a test can pause and resume it after a form closes, and only after that is the tab expected to
 * show the new row.
 */
package com.melvoto.caijixitong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvoto.caijixitong.activity.teagroweractivity.AddDataActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddFerActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddMachinActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.FerListActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.WorkActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.function.Consumer;

/** Input purchases of a grower (jobs 41-43): the six lists of WorkActivity, the catalogue, the three forms. */
public class PurchaseTest extends AppTest {
    /**
     * Computed once when the class loads, in ISO yyyy-MM-dd form, so it can be matched against row
     * text and sent as a buyDate.
     */
    static final String TODAY = LocalDate.now().toString();
    /**
     * Id of the grower made before each test; every tab, form and server query below filters by
     * it.
     */
    String userId;
    /**
     * Set by open(); tests pause and resume it so the tab reloads after a form or the catalogue
     * closes.
     */
    ActivityController<WorkActivity> host;

    @Before
    public void aGrower() {
        // The returned id is kept for all queries; a fresh grower per test means each tab starts
        // with no purchases.
        userId = grower("张三", "5308020101");
    }

    /** Logs in and opens the grower's purchases as the grower list's menu would. */
    WorkActivity open() {
        login("admin");
        // The extras tell the screen which role and which user it is opened for.
        host = startController(WorkActivity.class, new Intent().putExtra("type", "farmer").putExtra("userId", userId));
        return host.get();
    }

    /**
     * On the tab's add button the catalogue of its input type opens; the user taps the item, fills
     * the form (dated today) and saves, goes back from the catalogue, and the tab lists the purchase.
     */
    View buy(int tabIndex, int item, Class<? extends Activity> form, Consumer<Activity> fields) {
        // item is a row index in the catalogue, so the wait below needs at least item + 1 entries;
        // item 1, for example, needs two.
        View tab = tab(open(), tabIndex);
        tab.findViewById(R.id.btn_add).performClick();
        FerListActivity catalogue = next(FerListActivity.class);
        waitFor(() -> catalogue.items.size() > item);
        catalogue.listView.performItemClick(null, item, item);
        Activity add = next(form);
        add.findViewById(R.id.rl_year).performClick();
        date(LocalDate.now());
        fields.accept(add);
        save(add);
        // Saving returns to the catalogue, not the tab, so the catalogue is closed first.
        click(catalogue, R.id.iv_back);
        // Pausing and resuming the host is what makes the tab expected to refresh; exactly one row
        // then assumes the tab was empty before.
        host.pause().resume();
        waitFor(() -> rows(list(tab)) == 1);
        return tab;
    }

    @Test
    public void fertilizerPurchaseFromTheCatalogueByTypeNeedsQuantityAndAmount() {
        View tab = tab(open(), 0);
        tab.findViewById(R.id.btn_add).performClick();
        FerListActivity catalogue = next(FerListActivity.class);
        // The unfiltered fertilizer catalogue is expected to hold three items.
        waitFor(() -> catalogue.items.size() == 3);
        click(catalogue, R.id.tv_varity);
        pick(3);   // 复合肥
        // The variety chosen from the picker narrows the catalogue to a single item.
        waitFor(() -> catalogue.items.size() == 1);
        catalogue.listView.performItemClick(null, 0, 0);
        AddFerActivity add = next(AddFerActivity.class);
        click(add, R.id.rl_year);
        date(LocalDate.now());
        // Quantity is validated before amount, so the amount message only appears once quantity is
        // filled.
        assertEquals("购买数量不能为空!", clickToast(add, R.id.tv_right));
        type(add, R.id.et_num, "50");
        assertEquals("购买金额不能为空!", clickToast(add, R.id.tv_right));
        type(add, R.id.et_money, "300");
        save(add);
        click(catalogue, R.id.iv_back);
        host.pause().resume();
        waitFor(() -> rows(list(tab)) == 1);
        // The row must show both the catalogue item's name and today's date, the date chosen on
        // the form.
        assertTrue(row(tab, 0), row(tab, 0).contains("硫酸钾复合肥") && row(tab, 0).contains(TODAY));
    }

    @Test
    public void machinePurchaseKeepsLastYearsRepairFeeWhenEdited() {
        View tab = buy(4, 0, AddMachinActivity.class, add -> {
            type(add, R.id.et_num, "1");
            type(add, R.id.et_money, "8000");
            type(add, R.id.et_btmoney, "2000");
            type(add, R.id.et_year, "5");
            type(add, R.id.et_xlmoney, "300");
        });
        // The id is taken before editing so the later check proves the edit updated this record
        // rather than adding a second one.
        String id = first("/a/inputBuy/listData", "userInfo.id", userId).get("id").getAsString();
        list(tab).performItemClick(null, 0, 0);
        pick(0);   // 修改
        AddMachinActivity edit = next(AddMachinActivity.class);
        // The typed 2000 comes back from storage as 2000.0, while the repair fee is loaded later
        // and needs a wait.
        assertEquals("2000.0", edit.btMoneyInput.getText().toString());
        waitFor(() -> edit.xlMoneyInput.getText().toString().equals("300"));
        type(edit, R.id.et_xlmoney, "450");
        save(edit);
        JsonObject saved = first("/a/inputBuy/listData", "userInfo.id", userId);
        assertEquals(id, saved.get("id").getAsString());
        // The repair fee is kept apart in repairData, keyed by refid equal to the purchase id; the
        // edit must replace 300 with 450 there.
        assertEquals("450", first("/a/app/repairData", "refid", id).get("value").getAsString());
    }

    @Test
    public void otherProducePurchaseWithItsPurpose() {
        View tab = buy(5, 1, AddDataActivity.class, add -> {
            type(add, R.id.et_num, "200");
            type(add, R.id.et_money, "100");
            type(add, R.id.et_name, "防虫");
        });
        assertTrue(row(tab, 0), row(tab, 0).contains("黄色粘虫板"));
        // The text typed into et_name on this form is stored as buyPurpose.
        assertEquals("防虫", first("/a/inputBuy/listData", "userInfo.id", userId).get("buyPurpose").getAsString());
    }

    /**
     * Saves a purchase straight through the API with quantity 1 and amount 10, and returns the
     * reply's message, which the last-year check later searches the listing for.
     */
    String purchase(String item, String day) {
        return api("/a/inputBuy/save", "userInfo.id", userId, "inputInfo.id", item, "buyDate", day, "quantity", "1", "amount", "10")
                .get("message").getAsString();
    }

    @Test
    public void eachTabListsItsInputTypeByYearAndNameAndDeletesAfterConfirming() {
        // items and names are paired by index with tabs 0 to 5.
        String[] items = {"ii-fert-1", "ii-pest-1", "ii-seed-1", "ii-fuel-1", "ii-mach-1", "ii-other-1"};
        String[] names = {"尿素", "苦参碱", "云抗10号", "92号汽油", "单人修剪机", "黑色遮阳网"};
        for (String item : items) purchase(item, TODAY);
        purchase("ii-fert-3", TODAY);
        // One fertilizer is dated June 1 of last year so that the year filter has something to
        // separate.
        String lastYear = purchase("ii-fert-2", (LocalDate.now().getYear() - 1) + "-06-01");
        WorkActivity work = open();
        // Each tab is expected to end with the name at its index; for tab 0 that is 尿素, bought
        // after ii-fert-1 and ii-fert-3.
        for (int i = 5; i >= 0; i--) {
            View tab = tab(work, i);
            String name = names[i];
            waitFor(() -> rows(list(tab)) > 0 && row(tab, rows(list(tab)) - 1).contains(name));
        }
        View tab = tab(work, 0);
        // Tab 0 holds this year's two fertilizers; the last-year one stays hidden under the
        // default year.
        assertEquals(2, rows(list(tab)));
        ((TextView) tab.findViewById(R.id.et_search)).setText("尿素");
        waitFor(() -> rows(list(tab)) == 1);
        // Clearing the search brings both of this year's rows back.
        tab.findViewById(R.id.iv_delete).performClick();
        waitFor(() -> rows(list(tab)) == 2);
        tab.findViewById(R.id.tv_year).performClick();
        pick(1);   // last year
        // Under last year only the June 1 purchase remains, shown by its catalogue name.
        waitFor(() -> rows(list(tab)) == 1);
        assertTrue(row(tab, 0).contains("硫酸钾复合肥"));
        list(tab).performItemClick(null, 0, 0);
        pick(1);   // 删除
        confirm();
        waitFor(() -> rows(list(tab)) == 0);
        // Eight purchases were saved and one deleted, leaving 7, and the deleted one's message no
        // longer appears in the listing.
        assertEquals(7, count("/a/inputBuy/listData", "userInfo.id", userId));
        assertTrue(api("/a/inputBuy/listData", "userInfo.id", userId).toString().indexOf(lastYear) < 0);
    }
}
