/*
 * Clears only the two lowest levels, town and village, setting each view's text and stored id to
 * empty strings. Province, city and county keep whatever they held.
 */
package app.weltanor.form;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;

public class AddCoptateClearDistrictCallback extends ActionCallback2 {

    public AddCoptateClearDistrictCallback(AddCoptateActivity activity) {
        this.activity = activity;
    }

    public final AddCoptateActivity activity;

    @Override
    public void onAction() {
        AddCoptateActivity.getTownView(activity).setText("");
        AddCoptateActivity.setTownId(activity, "");
        AddCoptateActivity.getVillageView(activity).setText("");
        AddCoptateActivity.setVillageId(activity, "");
    }
}
