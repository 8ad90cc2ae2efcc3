/*
 * Checks the consumer screens against the server: consumers are seeded with seedConsumer, and
 * after each add, edit or delete the test waits for the list's Consumers collection to reach the
 * expected size and reads its fields. Edit and delete go through the row's option dialog, where
 * option 0 edits and option 1 deletes.
 */
package com.melvoto.caijixitong;

import static org.junit.Assert.assertEquals;

import com.melvoto.caijixitong.activity.personactivity.AddConsumerActivity;
import com.melvoto.caijixitong.activity.personactivity.ConsumersActivity;

import org.junit.Test;

/** Consumers (jobs 66-69): list with search, add, edit, delete. */
public class ConsumerTest extends AppTest {

    @Test
    public void addAConsumer() {
        ConsumersActivity list = open(R.id.ll_consumer, ConsumersActivity.class);
        click(list, R.id.btn_add);
        AddConsumerActivity add = next(AddConsumerActivity.class);
        // The three-level area pick becomes the residenceCity whose id is checked at the end;
        // option 4 of the education list is stored as 本科.
        area(add, 3);
        type(add, R.id.et_name, "孙消费");
        click(add, R.id.rl_sex);
        pick(1);
        type(add, R.id.et_age, "35");
        click(add, R.id.rl_edu);
        pick(4);
        click(add, R.id.rl_nature);
        pick(0);
        click(add, R.id.rl_buy);
        pick(0);
        type(add, R.id.et_homeIncome, "120000");
        save(add);
        back(list);
        waitFor(() -> list.Consumers.size() == 1);
        assertEquals("孙消费", list.Consumers.get(0).name);
        assertEquals("本科", list.Consumers.get(0).education.label);
        assertEquals("城市", list.Consumers.get(0).longTermDirectors);
        assertEquals("530802", list.Consumers.get(0).residenceCity.id);
    }

    @Test
    public void theListSearchesByName() throws Exception {
        seedConsumer("孙消费", "35");
        seedConsumer("李品茶", "28");
        ConsumersActivity list = open(R.id.ll_consumer, ConsumersActivity.class);
        waitFor(() -> list.Consumers.size() == 2);
        // Only 李品茶 contains 品茶, so one row remains.
        type(list, R.id.et_search, "品茶");
        waitFor(() -> list.Consumers.size() == 1);
        assertEquals("李品茶", list.Consumers.get(0).name);
    }

    @Test
    public void editAConsumer() throws Exception {
        seedConsumer("孙消费", "35");
        ConsumersActivity list = open(R.id.ll_consumer, ConsumersActivity.class);
        waitFor(() -> list.Consumers.size() == 1);
        // Tapping the first row opens the option dialog; the edit form is prefilled from the
        // stored consumer, with county and education shown as labels.
        list.lvListView.performItemClick(null, 0, 0);
        pick(0);
        AddConsumerActivity edit = next(AddConsumerActivity.class);
        assertEquals("孙消费", edit.nameEdit.getText().toString());
        assertEquals("思茅区", edit.countyView.getText().toString());
        assertEquals("本科", edit.eduView.getText().toString());
        type(edit, R.id.et_age, "36");
        save(edit);
        back(list);
        // Age is held as a string, and the count stays one, so the edit replaced the record.
        waitFor(() -> "36".equals(list.Consumers.get(0).age));
        assertEquals(1, list.Consumers.size());
    }

    @Test
    public void deleteAConsumer() throws Exception {
        seedConsumer("孙消费", "35");
        seedConsumer("李品茶", "28");
        ConsumersActivity list = open(R.id.ll_consumer, ConsumersActivity.class);
        waitFor(() -> list.Consumers.size() == 2);
        list.lvListView.performItemClick(null, 0, 0);
        pick(1);
        confirm();
        waitFor(() -> list.Consumers.size() == 1);
        // The newest consumer is listed first, so deleting row 0 removes 李品茶 and leaves 孙消费.
        assertEquals("孙消费", list.Consumers.get(0).name);
    }

    @Test
    public void requiredFieldsAreRefusedInOrder() {
        ConsumersActivity list = open(R.id.ll_consumer, ConsumersActivity.class);
        click(list, R.id.btn_add);
        AddConsumerActivity add = next(AddConsumerActivity.class);
        // Each press reports only the first missing field; once area and name are set, sex, age
        // and education are demanded in that order.
        click(add, R.id.tv_right);
        assertEquals("请先选择省份!", toast());
        area(add, 3);
        type(add, R.id.et_name, "孙消费");
        click(add, R.id.tv_right);
        assertEquals("请选择性别!", toast());
        click(add, R.id.rl_sex);
        pick(0);
        click(add, R.id.tv_right);
        assertEquals("请输入年龄!", toast());
        type(add, R.id.et_age, "35");
        click(add, R.id.tv_right);
        assertEquals("请选择受教育程度!", toast());
    }

    /** A consumer saved earlier, living in 思茅区, with a university degree. */
    static void seedConsumer(String name, String age) {
        // Education is sent as its label and residenceCity as a bare area id, the one the add test
        // expects the picker to store.
        api("/a/consumPerson/save", "name", name, "sex", "女", "age", age, "education.value", "本科",
                "residenceCity", "530802", "longTermDirectors", "城市");
    }
}
