/*
 * Clears only the village of AddTeaMessageActivity, emptying its shown name and setting the stored
 * village id to an empty string; town and the levels above stay as chosen.
 */
package app.pellenia.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;

public class AddTeaMessageClearVillage extends ActionCallback2 {

    public final AddTeaMessageActivity activity;

    public AddTeaMessageClearVillage(AddTeaMessageActivity addTeaMessageActivity) {
        activity = addTeaMessageActivity;
    }

    @Override
    public void onAction() {
        AddTeaMessageActivity.getVillageView(activity).setText("");
        AddTeaMessageActivity.setVillageId(activity, "");
    }
}
