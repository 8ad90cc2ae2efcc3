/*
 * Resets the city, county, town and village of AddTeaMessageActivity, clearing both the shown name
 * and the stored id at each level so that text and id never disagree.
 */
package app.pellenia.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;

public class AddTeaMessageClearAll extends ActionCallback2 {

    public final AddTeaMessageActivity activity;

    public AddTeaMessageClearAll(AddTeaMessageActivity addTeaMessageActivity) {
        activity = addTeaMessageActivity;
    }

    @Override
    public void onAction() {
        // Of the reset callbacks for this screen, this one clears the most levels; no province
        // value is touched here.
        AddTeaMessageActivity.getCityView(activity).setText("");
        AddTeaMessageActivity.setCityId(activity, "");

        AddTeaMessageActivity.getCountyView(activity).setText("");
        AddTeaMessageActivity.setCountyId(activity, "");

        AddTeaMessageActivity.getTownView(activity).setText("");
        AddTeaMessageActivity.setTownId(activity, "");

        AddTeaMessageActivity.getVillageView(activity).setText("");
        AddTeaMessageActivity.setVillageId(activity, "");
    }
}
