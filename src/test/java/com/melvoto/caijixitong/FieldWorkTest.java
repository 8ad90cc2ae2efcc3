/*
 * Drives the grower screens under Robolectric and checks each result twice: in what the screen
 * lists and in what the server returns through the listData endpoints. open seeds a grower and one
 * or two family members, logs in as admin and starts the host screen, keeping its controller in
 * host so back can resume it after an add or edit screen closes. addAndList and fieldWork build on
 * open: they fill and save one record through its add screen, wait for the tab to list it, then
 * fetch the stored record to check fields the list does not show. The remaining tests seed records
 * through api instead, then exercise paging, the year and type filters, editing and deleting.
 */
package com.melvoto.caijixitong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvoto.caijixitong.bean.FamilyLaborBean;
import com.melvoto.caijixitong.activity.teagroweractivity.AddFrostActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddOtherActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddPickActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddPloughActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddPrunActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddWaterActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddWeedActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaBuyActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMachActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaSaleActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddWorkMessageActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.InvestActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.ManageDataActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.function.Consumer;

/** Field work of the 8 kinds (jobs 30-37) and operating data (jobs 38-40) of one grower. */
public class FieldWorkTest extends AppTest {
    /**
     * Set by open and read by the tests afterwards: userId is the seeded grower and memberId its
     * first family member. longerMemberId is only set when twoMembers was true before open ran.
     */
    String userId, memberId, longerMemberId;
    /**
     * Must be set before open is called, because open reads it to decide whether to create the
     * second member; fieldWork sets it so the labour grid has two members whose order can be
     * checked.
     */
    boolean twoMembers;
    /**
     * Controller of the screen open started, typed with a wildcard so back can drive its lifecycle
     * whatever screen class it is.
     */
    ActivityController<? extends Activity> host;

    /**
     * A grower with one family member (with twoMembers, a second one whose id ends with the first
     * one's); logs in and opens the grower's screen the list menu would open.
     */
    <T extends Activity> T open(Class<T> screen) {
        // Every call creates a new grower, and the server queries below filter by userInfo.id, so
        // each test reads only the records it made.
        userId = grower("张三", "5308020101");
        // The save call returns the new member's id in its message field; work and the
        // populationIds checks compare against this value.
        memberId = api("/a/population/save", "userInfo.id", userId, "name", "张小妹", "sex", "女", "year", "1990").get("message").getAsString();
        if (twoMembers) {
            // Prefixing "1" keeps the first id as the second one's suffix, e.g. memberId 42 gives
            // 142; this id is passed to the save call as the record's id.
            longerMemberId = "1" + memberId;
            api("/a/population/save", "id", longerMemberId, "userInfo.id", userId, "name", "张小弟", "sex", "男", "year", "1995");
        }
        login("admin");
        // The extras type=farmer and userId choose whose records the screen loads; the controller
        // is kept rather than only its activity so back can replay the lifecycle.
        ActivityController<T> c = startController(screen, new Intent().putExtra("type", "farmer").putExtra("userId", userId));
        host = c;
        return c.get();
    }

    /** Back on the host screen after an add or edit screen closed. */
    void back() {
        // Pausing then resuming replays the host's resume, which the tests rely on to reload the
        // tab's list; without it the new or edited row would not show.
        host.pause().resume();
    }

    /** Adds a record on the host's tab through its add screen (dated 2024-05-06); the tab lists it. */
    View addAndList(Class<? extends Activity> hostScreen, int tabIndex, Class<? extends Activity> addScreen, int dateRow,
                    Consumer<Activity> fields) {
        // The tab has to be empty first, so the later wait for exactly one row shows the row came
        // from this add.
        View tab = tab(open(hostScreen), tabIndex);
        waitFor(() -> rows(list(tab)) == 0);
        tab.findViewById(R.id.btn_add).performClick();
        Activity add = next(addScreen);
        // The date row id differs by screen: fertilizing and the tea screens use rl_time, the
        // other field-work screens rl_year.
        add.findViewById(dateRow).performClick();
        date(LocalDate.of(2024, 5, 6));
        fields.accept(add);
        save(add);
        // save closes the add screen, so the host is resumed here before its list is checked.
        back();
        waitFor(() -> rows(list(tab)) == 1);
        // The row's own text is the failure message, so a mismatch shows what the row held.
        assertTrue(row(tab, 0), row(tab, 0).contains("2024-05-06"));
        return tab;
    }

    /**
     * One kind of field work, as the user adds it: besides the date, family labour (days), one
     * hired worker and its pay, the family members who worked and the kind's own fields; the server
     * holds it under its type. The member with the longer id is chosen first.
     */
    void fieldWork(int tabIndex, Class<? extends Activity> addScreen, int dateRow, String type, Consumer<Activity> ownFields) {
        // Two members are needed to see in which order the checked members are joined into
        // populationIds.
        twoMembers = true;
        addAndList(InvestActivity.class, tabIndex, addScreen, dateRow, add -> {
            type(add, R.id.et_people, "2");
            type(add, R.id.et_labor, "1");
            type(add, R.id.et_ggmoney, "150");
            ownFields.accept(add);
            GridView labour = add.findViewById(R.id.gv_gridview);
            // The member grid fills after the screen opens, so the clicks wait until both members
            // are in its adapter.
            waitFor(() -> labour.getAdapter().getCount() == 2);
            // The test does not fix the grid's order, so it first finds the longer-id member's
            // index: 0 when item 0 has that id, otherwise 1.
            int longer = longerMemberId.equals(((FamilyLaborBean.DataBean) labour.getAdapter().getItem(0)).id) ? 0 : 1;
            // The longer-id member is clicked first and the other second; the assertion below
            // expects the ids in that click order, e.g. "142,42" for member 42.
            labour.performItemClick(null, longer, 0);
            labour.performItemClick(null, 1 - longer, 0);
        });
        // Only one record of this type was added for this grower, so the first one returned is the
        // one just saved.
        JsonObject saved = first("/a/fieldWork/listData", "userInfo.id", userId, "type", type);
        assertEquals(longerMemberId + "," + memberId, saved.get("populationIds").getAsString());
        assertEquals("150", saved.get("employMoney").getAsString());
    }

    @Test
    public void fertilizing() {
        // Fertilizing is the one field-work kind with its date on rl_time; its fertilizer is
        // chosen from a list (index 3) and its quantity typed.
        fieldWork(0, AddWorkMessageActivity.class, R.id.rl_time, "fertilizer", add -> {
            click(add, R.id.rl_name);
            pick(3);   // 复合肥
            type(add, R.id.et_sfnum, "80");
        });
    }

    @Test
    public void spraying() {
        fieldWork(1, AddWeedActivity.class, R.id.rl_year, "pesticide", add -> {
            click(add, R.id.rl_type);
            pick(0);
            type(add, R.id.et_name, "吡虫啉");
        });
    }

    @Test
    public void watering() {
        fieldWork(2, AddWaterActivity.class, R.id.rl_year, "water", add -> type(add, R.id.et_zynum, "3"));
    }

    @Test
    public void trimming() {
        fieldWork(3, AddPrunActivity.class, R.id.rl_year, "trim", add -> type(add, R.id.et_zynum, "3"));
    }

    @Test
    public void ploughing() {
        fieldWork(4, AddPloughActivity.class, R.id.rl_year, "ploughing", add -> type(add, R.id.et_zynum, "3"));
    }

    @Test
    public void picking() {
        fieldWork(5, AddPickActivity.class, R.id.rl_year, "pick", add -> type(add, R.id.et_zynum, "60"));
    }

    @Test
    public void frostProtection() {
        fieldWork(6, AddFrostActivity.class, R.id.rl_year, "protect", add -> type(add, R.id.et_zynum, "3"));
    }

    @Test
    public void otherWork() {
        fieldWork(7, AddOtherActivity.class, R.id.rl_year, "other", add -> type(add, R.id.et_name, "除草"));
    }

    /**
     * Seeds one fertilizer record straight through the server with memberId as its only family
     * member and returns the new record's id from message; open must have run so userId and
     * memberId are set.
     */
    String work(String day) {
        return api("/a/fieldWork/save", "userInfo.id", userId, "type", "fertilizer", "workTime", day, "fertilizer.value", "复合肥",
                "fertilizerQuantity", "80", "familyLabor", "2", "employNum", "1", "employMoney", "150", "populationIds", memberId)
                .get("message").getAsString();
    }

    @Test
    public void workListPagesAndFiltersByYear() {
        InvestActivity invest = open(InvestActivity.class);
        // Eleven records in May 2024 plus one in April 2023 make twelve, more than the ten rows
        // the first page shows.
        for (int i = 1; i <= 11; i++) work("2024-05-" + (10 + i));
        work("2023-04-01");
        View tab = tab(invest, 0);
        ((TextView) tab.findViewById(R.id.et_search)).setText("");   // a search reloads page 1
        // Ten rows before scrolling and twelve after show the second page adds the remaining two.
        waitFor(() -> rows(list(tab)) == 10);
        scrollToEnd(list(tab));
        waitFor(() -> rows(list(tab)) == 12);
        ((TextView) tab.findViewById(R.id.et_search)).setText("2023");
        // The year search leaves only the record dated 2023-04-01.
        waitFor(() -> rows(list(tab)) == 1);
        assertTrue(row(tab, 0).contains("2023-04-01"));
    }

    @Test
    public void workIsEditedWithItsFamilyLabourAndDeletedAfterConfirming() {
        InvestActivity invest = open(InvestActivity.class);
        // The id is kept to prove later that the edit changed this record instead of adding
        // another.
        String id = work("2024-05-06");
        View tab = tab(invest, 0);
        ((TextView) tab.findViewById(R.id.et_search)).setText("2024");
        waitFor(() -> rows(list(tab)) == 1);
        list(tab).performItemClick(null, 0, 0);
        // The row's action list puts edit at index 0 and delete at index 1.
        pick(0);   // 修改
        AddWorkMessageActivity edit = next(AddWorkMessageActivity.class);
        assertEquals("复合肥", edit.tv_name.getText().toString());
        // The quantity seeded as "80" comes back from the server as 80.0, and the form shows it in
        // that form.
        assertEquals("80.0", edit.et_sfnum.getText().toString());
        // The family-labour list loads after the form opens, so the wait covers both its one
        // member and that member being pre-checked.
        waitFor(() -> edit.listdata.size() == 1 && edit.listdata.get(0).isChecked);
        click(edit, R.id.rl_time);
        // A date one day past today is refused with a toast and the date field stays empty, so the
        // row is opened again for a valid date.
        assertEquals("施肥日期不能大于当前日期!", toastOf(() -> date(LocalDate.now().plusDays(1))));
        assertEquals("", edit.tv_time.getText().toString());
        click(edit, R.id.rl_time);
        date(LocalDate.of(2024, 5, 7));
        type(edit, R.id.et_sfnum, "90");
        save(edit);
        back();
        waitFor(() -> row(tab, 0).contains("2024-05-07"));
        JsonObject saved = first("/a/fieldWork/listData", "userInfo.id", userId);
        // Same id as the seeded record, so saving the edit updated it in place.
        assertEquals(id, saved.get("id").getAsString());
        assertEquals("90", saved.get("fertilizerQuantity").getAsString());
        // The member list is unchanged by the edit, so the pre-checked member was sent back as it
        // was.
        assertEquals(memberId, saved.get("populationIds").getAsString());
        list(tab).performItemClick(null, 0, 0);
        pick(1);   // 删除
        confirm();
        waitFor(() -> rows(list(tab)) == 0);
        // The server is checked too, so the row is deleted and not just hidden from the list.
        assertEquals(0, count("/a/fieldWork/listData", "userInfo.id", userId));
    }

    @Test
    public void teaSaleNeedsTypeAndChannel() {
        // Saving is refused first for a missing sale type and then for a missing channel; each
        // toast is checked before the field it names is filled.
        addAndList(ManageDataActivity.class, 0, AddTeaSaleActivity.class, R.id.rl_time, add -> {
            assertEquals("销售类型不能为空!", clickToast(add, R.id.tv_right));
            click(add, R.id.rl_sale);
            pick(1);   // 干茶
            assertEquals("销售渠道不能为空!", clickToast(add, R.id.tv_right));
            click(add, R.id.rl_chanel);
            pick(1);   // 批发市场
            type(add, R.id.et_salenum, "100");
            type(add, R.id.et_money, "20000");
            type(add, R.id.et_price, "200");
        });
        JsonObject saved = first("/a/teaSales/listData", "userInfo.id", userId);
        // The channel is stored as an object whose value holds the chosen label.
        assertEquals("批发市场", saved.getAsJsonObject("channel").get("value").getAsString());
        assertEquals("200", saved.get("price").getAsString());
    }

    @Test
    public void leafPurchase() {
        addAndList(ManageDataActivity.class, 1, AddTeaBuyActivity.class, R.id.rl_time, add -> {
            type(add, R.id.et_buynum, "300");
            type(add, R.id.et_money, "12");
            type(add, R.id.et_gprice, "15");
            type(add, R.id.et_dprice, "9");
        });
        JsonObject saved = first("/a/teaBuy/listData", "userInfo.id", userId);
        // The 15 typed into et_gprice is stored as maxBuy.
        assertEquals("15", saved.get("maxBuy").getAsString());
    }

    @Test
    public void leafProcessing() {
        addAndList(ManageDataActivity.class, 2, AddTeaMachActivity.class, R.id.rl_time, add -> {
            type(add, R.id.et_jgnum, "400");
            type(add, R.id.et_ccnum, "100");
            type(add, R.id.et_people, "3");
            type(add, R.id.et_labor, "2");
            type(add, R.id.et_ggmoney, "600");
            type(add, R.id.et_dprice, "80");
        });
        JsonObject saved = first("/a/teaProcess/listData", "userInfo.id", userId);
        // The 100 typed into et_ccnum is stored as outNum.
        assertEquals("100", saved.get("outNum").getAsString());
    }

    @Test
    public void teaSalesListFiltersByTypeAndYearAcrossPages() {
        ManageDataActivity manage = open(ManageDataActivity.class);
        // Eleven fresh-leaf sales in 2024 and one dry-tea sale in 2023; filtering by the
        // fresh-leaf type gives eleven rows, ten on the first page and one after scrolling.
        for (int i = 1; i <= 11; i++)
            api("/a/teaSales/save", "userInfo.id", userId, "type.value", "鲜叶", "time", "2024-05-" + (10 + i), "channel.value", "茶企", "num", "10");
        api("/a/teaSales/save", "userInfo.id", userId, "type.value", "干茶", "time", "2023-04-01", "channel.value", "茶企", "num", "10");
        View tab = tab(manage, 0);
        tab.findViewById(R.id.ll_type).performClick();
        pick(0);   // 鲜叶
        waitFor(() -> rows(list(tab)) == 10);
        scrollToEnd(list(tab));
        waitFor(() -> rows(list(tab)) == 11);
        // A one-element array lets the anonymous observer below count adapter changes, as a local
        // int it captures could not be changed.
        int[] loads = {0};
        list(tab).getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        tab.findViewById(R.id.ll_flush).performClick();
        waitFor(() -> loads[0] == 2);   // both reloads (the cleared year label's and the flush's) are in
        // After the flush the list holds one page of ten again, so the eleventh row scrolled in
        // earlier is gone.
        assertEquals(10, rows(list(tab)));
        tab.findViewById(R.id.ll_year).performClick();
        chooseYear("2023");
        waitFor(() -> rows(list(tab)) == 1);
        // The 2023 row found is the dry-tea sale, so the fresh-leaf type chosen earlier no longer
        // filters the list after the flush.
        assertTrue(row(tab, 0).contains("干茶"));
    }
}
