/*
 * Clears the town and the village of AddTeaMessageActivity, emptying each shown name and setting
 * each stored id to an empty string, while city and county are left as they were.
 */
package app.pellenia.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;

public class AddTeaMessageClearVillageFields extends ActionCallback2 {

    public final AddTeaMessageActivity activity;

    public AddTeaMessageClearVillageFields(AddTeaMessageActivity addTeaMessageActivity) {
        activity = addTeaMessageActivity;
    }

    @Override
    public void onAction() {
        AddTeaMessageActivity.getTownView(activity).setText("");
        AddTeaMessageActivity.setTownId(activity, "");

        AddTeaMessageActivity.getVillageView(activity).setText("");
        AddTeaMessageActivity.setVillageId(activity, "");
    }
}
