/*
 * Drives the tea-grower screens end to end as the admin, seeding growers through the helper
 * `grower(name, area)` and reading saved rows back from the server with `first` and `count`.
 * `growers()` opens the list from the fill menu and keeps its `ActivityController`.
 * `backToGrowers()` reuses that controller, so `growers()` must run first in any test that returns
 * to the list. Each test covers one flow: paging and area/name filters, the two-step registration
 * (person, then garden), editing both halves, deleting, subsidies, and family members.
 */
package com.melvoto.caijixitong;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.melvoto.caijixitong.activity.teagroweractivity.AddHomeActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddSubsidyActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.AddWorkMessageActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.EditTeaMessageActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;
import com.melvoto.caijixitong.activity.teagroweractivity.TeaMessagesActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import app.region.EditTeamMessageFragment;
import app.region.TeaGardenFragment;

/** Tea growers: list, register, edit, delete; subsidies; family members (jobs 26-29, 44, 45). */
public class GrowerTest extends AppTest {
    /**
     * Set by `growers()` and used by `backToGrowers()`, so both must act on the same list
     * instance.
     */
    ActivityController<PelleniaListActivity> growers;

    /** As the admin: report tab → fill menu → growers. */
    PelleniaListActivity growers() {
        click(fillMenu("admin"), R.id.ll_pellenia);
        // The controller, not just the activity, is kept so the list's lifecycle can be driven by
        // hand later.
        growers = nextController(PelleniaListActivity.class);
        return growers.get();
    }

    /** The user comes back to the growers list from the screens it opened. */
    void backToGrowers() {
        // Replays the lifecycle a return from another screen causes, so any reload the list does
        // on restart or resume runs before the test checks its rows.
        growers.pause().stop().restart().start().resume();
    }

    @Test
    public void growersListPagesAndFiltersByAreaAndName() {
        // Thirteen growers in all: 11 in one area and 2 in another, so the list needs a second
        // page.
        for (int i = 1; i <= 11; i++) grower("张" + i, "5308020101");
        grower("李四", "3507820101");
        grower("王二", "3507820201");
        PelleniaListActivity list = growers();
        // The first page holds 10 rows; scrolling to the end loads the remaining 3 (11 + 2 = 13).
        waitFor(() -> rows(list.listView) == 10);
        scrollToEnd(list.listView);
        waitFor(() -> rows(list.listView) == 13);
        click(list, R.id.ll_province);
        pick(1);   // 福建省
        // Picking the second province leaves only the two growers seeded outside the first area.
        waitFor(() -> rows(list.listView) == 2);
        for (int level : new int[]{R.id.ll_city, R.id.ll_country, R.id.ll_town}) {   // 南平市, 武夷山市, 武夷街道
            click(list, level);
            pick(0);
        }
        // The city, county and town picks narrow the two to one, which the assertion on the next
        // line expects to be 李四.
        waitFor(() -> rows(list.listView) == 1);
        assertEquals("李四", list.pelleniaList.get(0).userInfo.name);
        // This clears the area filter: the 张 growers are not in the picked area, so the three rows
        // below could not appear otherwise.
        click(list, R.id.iv_delete);
        type(list, R.id.et_search, "张1");
        waitFor(() -> rows(list.listView) == 3);   // 张1, 张10, 张11
    }

    @Test
    public void registeringAGrowerSavesThePersonThenTheGarden() {
        PelleniaListActivity list = growers();
        click(list, R.id.btn_add);
        AddTeaMessageActivity add = next(AddTeaMessageActivity.class);
        // Validation checks the province before the name, so saving with nothing filled reports
        // the missing province.
        assertEquals("请先选择省份!", clickToast(add, R.id.tv_right));
        // `area(add, 5)` leaves the area that the server row later shows as 5308020101.
        area(add, 5);
        click(add, R.id.rl_sex);
        pick(0);
        assertEquals("请输入个人姓名!", clickToast(add, R.id.tv_right));
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_address, "南屏村3组");
        // A 7-digit number fails the phone check. The 11-digit number two steps later passes and
        // moves on to the garden screen.
        type(add, R.id.et_phonenumber, "1391234");
        assertEquals("手机号码格式不正确！", clickToast(add, R.id.tv_right));
        type(add, R.id.et_phonenumber, "13912345678");
        click(add, R.id.tv_right);
        TeaMessagesActivity garden = next(TeaMessagesActivity.class);
        type(garden, R.id.et_people, "5");
        click(garden, R.id.rl_cooperative);
        pick(0);
        // The garden is saved as a second step, after the person was saved on the previous screen.
        assertEquals("数据保存成功!", clickToast(garden, R.id.bt_save));
        backToGrowers();
        waitFor(() -> rows(list.listView) == 1);
        assertEquals("王五", list.pelleniaList.get(0).userInfo.name);
        // Reads the saved garden back from the server and checks the area, family total and
        // cooperative flag that were entered. Picking option 0 for cooperative is stored as "是".
        JsonObject row = first("/a/farmerGarden/listData", "userInfo.remarks", "王五");
        assertEquals("5308020101", row.getAsJsonObject("userInfo").getAsJsonObject("area").get("id").getAsString());
        assertEquals("5", row.get("familyTotal").getAsString());
        assertEquals("是", row.get("idCooperative").getAsString());
    }

    @Test
    public void editingAGrowerSavesThePersonAndTheSameGarden() {
        String id = grower("张三", "5308020101");
        PelleniaListActivity list = growers();
        waitFor(() -> rows(list.listView) == 1);
        tapRow(list.listView, 0);
        pick(0);   // 修改信息
        EditTeaMessageActivity edit = next(EditTeaMessageActivity.class);
        // Fragment 0 edits the person and fragment 1 edits the garden. Each has its own save
        // button.
        EditTeamMessageFragment person = (EditTeamMessageFragment) edit.fragments.get(0);
        assertEquals("南屏村", person.tvVillage.getText().toString());
        person.etName.setText("张三丰");
        assertEquals("数据保存成功!", toastOf(person.btnSave::performClick));
        TeaGardenFragment garden = (TeaGardenFragment) edit.fragments.get(1);
        // The seeded garden's family total, shown before it is changed to 6.
        assertEquals("4", garden.familyTotal.getText().toString());
        garden.familyTotal.setText("6");
        assertEquals("数据保存成功!", toastOf(garden.saveButton::performClick));
        backToGrowers();
        waitFor(() -> list.pelleniaList.get(0).userInfo.name.equals("张三丰"));
        // The id is unchanged and there is still one row, so editing updated the existing grower
        // and garden rather than adding new ones.
        assertEquals(id, list.pelleniaList.get(0).userInfo.id);
        assertEquals("6", list.pelleniaList.get(0).familyTotal);
        assertEquals(1, rows(list.listView));
    }

    @Test
    public void deletingAGrowerAsksFirstAndTakesTheGardenAlong() {
        grower("张三", "5308020101");
        PelleniaListActivity list = growers();
        waitFor(() -> rows(list.listView) == 1);
        tapRow(list.listView, 0);
        // Option 1 of the row menu deletes, and it only takes effect after the confirmation
        // dialog.
        pick(1);   // 删除
        confirm();
        waitFor(() -> rows(list.listView) == 0);
        // Both the garden rows and the farmer user rows are gone, so deleting a grower also
        // removes its garden.
        assertEquals(0, count("/a/farmerGarden/listData"));
        assertEquals(0, count("/a/userInfo/listData", "type", "farmer"));
    }

    @Test
    public void subsidyIsSavedForTheGrowerAndFutureDatesAreRefused() {
        String id = grower("张三", "5308020101");
        login("admin");
        // The grower's id goes in as the `userId` extra, and the subsidy is saved against it.
        AddSubsidyActivity add = start(AddSubsidyActivity.class, new Intent().putExtra("userId", id));
        click(add, R.id.rl_year);
        // Tomorrow's date is refused with a toast, and the year field stays empty, as the next
        // line checks.
        assertEquals("补贴日期不能大于当前日期!", toastOf(() -> date(LocalDate.now().plusDays(1))));
        assertEquals("", text(add, R.id.tv_year));
        click(add, R.id.rl_year);
        date(LocalDate.of(2024, 3, 5));
        click(add, R.id.rl_type);
        // Type option 1 is saved as 有机肥补贴. The date is stored as yyyy-MM-dd, so 5 March 2024
        // becomes 2024-03-05.
        pick(1);
        type(add, R.id.et_money, "1200");
        save(add);
        JsonObject row = first("/a/subsidies/listData", "userInfo.id", id);
        assertEquals("2024-03-05", row.get("subsidiesTime").getAsString());
        assertEquals("有机肥补贴", row.getAsJsonObject("subsidiesType").get("value").getAsString());
        assertEquals("1200", row.get("subsidiesMoney").getAsString());
    }

    @Test
    public void familyMemberIsSavedAndOfferedAsFamilyLabour() {
        String id = grower("张三", "5308020101");
        login("admin");
        AddHomeActivity add = start(AddHomeActivity.class, new Intent().putExtra("userId", id));
        // The name is checked before the birth year, so each empty field is reported in that
        // order.
        assertEquals("姓名不能为空!", clickToast(add, R.id.tv_right));
        type(add, R.id.et_name, "张小妹");
        click(add, R.id.rl_sex);
        pick(1);
        assertEquals("出生年份不能为空!", clickToast(add, R.id.tv_right));
        click(add, R.id.rl_year);
        chooseYear(YEAR);
        click(add, R.id.rl_edu);
        // Sex option 1 is stored as 女 and education option 2 as 高中, as the server row shows at the
        // end.
        pick(2);
        save(add);
        // The work form for the same grower lists the new family member in its grid as the one
        // labour choice.
        AddWorkMessageActivity work = start(AddWorkMessageActivity.class, new Intent().putExtra("userId", id));
        waitFor(() -> work.gv_gridview.getAdapter().getCount() == 1);
        assertEquals("张小妹", work.listdata.get(0).name);
        JsonObject row = first("/a/population/listData", "userInfo.id", id);
        assertEquals("女", row.get("sex").getAsString());
        assertEquals("高中", row.getAsJsonObject("degree").get("value").getAsString());
    }
}
