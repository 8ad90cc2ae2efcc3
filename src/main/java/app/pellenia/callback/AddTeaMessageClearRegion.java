/*
 * Clears the county, town and village of AddTeaMessageActivity, text and id for each, while the
 * city stays as chosen, so no lower choice from an earlier pick remains.
 */
package app.pellenia.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;

public class AddTeaMessageClearRegion extends ActionCallback2 {

    public final AddTeaMessageActivity activity;

    public AddTeaMessageClearRegion(AddTeaMessageActivity addTeaMessageActivity) {
        activity = addTeaMessageActivity;
    }

    @Override
    public void onAction() {
        AddTeaMessageActivity.getCountyView(activity).setText("");
        AddTeaMessageActivity.setCountyId(activity, "");

        AddTeaMessageActivity.getTownView(activity).setText("");
        AddTeaMessageActivity.setTownId(activity, "");

        AddTeaMessageActivity.getVillageView(activity).setText("");
        AddTeaMessageActivity.setVillageId(activity, "");
    }
}
