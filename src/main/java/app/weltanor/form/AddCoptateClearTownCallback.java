/*
 * Clears only the village level, setting the village view's text and the stored village id to
 * empty strings. Every higher level keeps its value.
 */
package app.weltanor.form;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;

public class AddCoptateClearTownCallback extends ActionCallback2 {

    public AddCoptateClearTownCallback(AddCoptateActivity activity) {
        this.activity = activity;
    }

    public final AddCoptateActivity activity;

    @Override
    public void onAction() {
        AddCoptateActivity.getVillageView(activity).setText("");
        AddCoptateActivity.setVillageId(activity, "");
    }
}
