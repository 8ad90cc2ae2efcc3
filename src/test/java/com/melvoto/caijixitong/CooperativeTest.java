/*
 * Checks the cooperative screens against the server: rows are seeded with cooperative, screens are
 * driven through inherited helpers, and results are read both from the list and from what the
 * server stored. Adding takes two screens, a contact person and then the cooperative, and deleting
 * a cooperative must also remove its person. The validation tests start each step directly and
 * walk its required fields in the order the form checks them.
 */
package com.melvoto.caijixitong;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;
import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;
import com.melvoto.caijixitong.activity.coprativeactivity.CoprativeListActivity;
import com.melvoto.caijixitong.activity.coprativeactivity.EditCoptateActivity;

import org.junit.Test;

import java.time.LocalDate;

import app.address.picker.CooperateFragment;
import app.region.EditTeamMessageFragment;

/** Cooperatives (jobs 46-49): list, add in two steps, edit, delete; the checks of both add steps. */
public class CooperativeTest extends AppTest {

    @Test
    public void listPagesAndSearchesByName() {
        // Eleven rows give a page of ten plus one; the newest is first, and its row shows the name
        // in tv_num, the level with a 级别： prefix and the status 正常.
        for (int i = 1; i <= 11; i++) cooperative("合作社" + i);
        CoprativeListActivity list = open(R.id.ll_cooperative, CoprativeListActivity.class);
        waitFor(() -> list.listView.getCount() == 10);
        assertEquals("合作社11", text(list.listView, 0, R.id.tv_num));
        assertEquals("级别：省级", text(list.listView, 0, R.id.tv_money));
        assertEquals("正常", text(list.listView, 0, R.id.tv_dprice));
        // Reaching the end loads the eleventh row.
        scrollToEnd(list.listView);
        waitFor(() -> list.listView.getCount() == 11);
        type(list, R.id.et_search, "合作社1");
        waitFor(() -> list.listView.getCount() == 3);   // 合作社11, 合作社10, 合作社1
    }

    @Test
    public void addACooperativeInTwoSteps() {
        CoprativeListActivity list = open(R.id.ll_cooperative, CoprativeListActivity.class);
        click(list, R.id.btn_add);
        AddCoptateActivity step1 = next(AddCoptateActivity.class);
        // Both steps pick five levels, so the person's area and the cooperative's area are both
        // the village 南屏村 checked below.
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
        // Rating, quality-safety and trademark options; none of them is checked against the server
        // in this test.
        pick(1);
        click(step2, R.id.rl_safe);
        pick(0);
        click(step2, R.id.rl_brand);
        pick(1);
        save(step2);
        back(list);
        waitFor(() -> list.listView.getCount() == 1);
        assertEquals("思茅茶农合作社", text(list.listView, 0, R.id.tv_num));
        JsonObject row = first("/a/cooperate/listData");
        assertEquals("陈社长", row.getAsJsonObject("userInfo").get("name").getAsString());
        assertEquals("南屏村", row.getAsJsonObject("area").get("name").getAsString());
        assertEquals("南屏村", row.getAsJsonObject("userInfo").getAsJsonObject("area").get("name").getAsString());
    }

    @Test
    public void editACooperative() {
        cooperative("思茅茶农合作社");
        CoprativeListActivity list = open(R.id.ll_cooperative, CoprativeListActivity.class);
        waitFor(() -> list.listView.getCount() == 1);
        tapRow(list.listView, 0);
        pick(0);   // 修改
        EditCoptateActivity edit = next(EditCoptateActivity.class);
        // The cooperative form is the edit screen's second page and the person form its first;
        // fields are null until the fragment builds its view.
        CooperateFragment form = (CooperateFragment) edit.fragments.get(1);
        waitFor(() -> form.nameInput != null);
        assertEquals("思茅茶农合作社", form.nameInput.getText().toString());
        assertEquals("思茅区", form.countyView.getText().toString());
        assertEquals("陈社长", ((EditTeamMessageFragment) edit.fragments.get(0)).etName.getText().toString());
        // Only the name changes; the list must show it after returning, with still one row stored.
        form.nameInput.setText("宁洱茶农合作社");
        form.saveButton.performClick();
        assertEquals("数据保存成功!", toast());
        back(list);
        waitFor(() -> "宁洱茶农合作社".equals(text(list.listView, 0, R.id.tv_num)));
        assertEquals(1, count("/a/cooperate/listData"));
    }

    @Test
    public void deleteACooperative() {
        cooperative("思茅茶农合作社");
        CoprativeListActivity list = open(R.id.ll_cooperative, CoprativeListActivity.class);
        waitFor(() -> list.listView.getCount() == 1);
        tapRow(list.listView, 0);
        pick(1);   // 删除
        confirm();
        waitFor(() -> list.refreshLayout.getVisibility() == View.GONE);
        assertEquals(0, count("/a/cooperate/listData"));
        // Deleting the cooperative also removes its contact person, so no user of type cooperate
        // remains.
        assertEquals(0, count("/a/userInfo/listData", "type", "cooperate"));
    }

    @Test
    public void stepOneRefusesMissingFieldsAndABadPhoneNumber() {
        AddCoptateActivity step1 = start(AddCoptateActivity.class, new Intent());
        // Both the city row and the title button refuse before a province is chosen.
        assertEquals("请先选择省份!", clickToast(step1, R.id.rl_city));
        assertEquals("请先选择省份!", clickToast(step1, R.id.tv_right));
        area(step1, 3);
        assertEquals("请输入个人姓名!", clickToast(step1, R.id.tv_right));
        type(step1, R.id.et_name, "陈社长");
        assertEquals("请先选择性别!", clickToast(step1, R.id.tv_right));
        click(step1, R.id.rl_sex);
        pick(0);
        assertEquals("请输入个人详细地址!", clickToast(step1, R.id.tv_right));
        type(step1, R.id.et_address, "思茅区");
        assertEquals("请输入个人联系电话!", clickToast(step1, R.id.tv_right));
        // An eleven-digit number is still refused when its format is wrong.
        type(step1, R.id.et_phonenumber, "12345678901");
        assertEquals("手机号码格式不正确！", clickToast(step1, R.id.tv_right));
        assertEquals(0, count("/a/userInfo/listData", "type", "cooperate"));
    }

    @Test
    public void stepTwoRefusesMissingFieldsAndAFoundingDateAfterToday() {
        AddWeltanorActivity step2 = start(AddWeltanorActivity.class, new Intent().putExtra("userId", "u1"));
        // Step two checks the name before the province, the reverse of step one, and does not
        // demand a level before the quality-safety choice.
        assertEquals("合作社名称不能为空!", clickToast(step2, R.id.tv_right));
        type(step2, R.id.et_copratename, "思茅茶农合作社");
        assertEquals("请先选择省份!", clickToast(step2, R.id.tv_right));
        area(step2, 3);
        assertEquals("质量安全制度不能为空!", clickToast(step2, R.id.tv_right));
        click(step2, R.id.rl_safe);
        pick(0);
        assertEquals("注册商标不能为空!", clickToast(step2, R.id.tv_right));
        TextView year = step2.findViewById(R.id.tv_year);
        click(step2, R.id.rl_year);
        // A date a year ahead is refused and leaves the field empty; a date a year back is
        // accepted and written as ten characters.
        assertEquals("成立日期不能大于当前日期!", toastOf(() -> date(LocalDate.now().plusYears(1))));
        assertEquals("", year.getText().toString());
        click(step2, R.id.rl_year);
        date(LocalDate.now().minusYears(1));
        assertEquals(10, year.getText().length());
    }

    /** Stores a cooperative and its contact person on the server; returns the person's (subject's) id. */
    static String cooperative(String name) {
        // Saving the person returns its new id in message; the cooperative is linked to it through
        // userInfo.id, so the person is stored first.
        String user = api("/a/userInfo/save", "type", "cooperate", "area.id", "530802", "name", "陈社长", "sex", "男",
                "address", "思茅区", "mobile", "13912345678").get("message").getAsString();
        api("/a/app/cooperate/save", "userInfo.id", user, "name", name, "area.id", "530802", "level", "省级",
                "hasQualityReview", "是", "hasTrademark", "否");
        return user;
    }
}
