/*
 * Resets every level below province on the cooperative form: city, county, town and village. Each
 * level's view text and stored id are both set to empty strings, so no id is left behind a blank
 * field.
 */
package app.weltanor.form;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;

public class AddCoptateClearAllCallback extends ActionCallback2 {

    public AddCoptateClearAllCallback(AddCoptateActivity activity) {
        this.activity = activity;
    }

    public final AddCoptateActivity activity;

    @Override
    public void onAction() {
        AddCoptateActivity.getCityView(activity).setText("");
        AddCoptateActivity.setCityId(activity, "");
        AddCoptateActivity.getCountyView(activity).setText("");
        AddCoptateActivity.setCountyId(activity, "");
        AddCoptateActivity.getTownView(activity).setText("");
        AddCoptateActivity.setTownId(activity, "");
        AddCoptateActivity.getVillageView(activity).setText("");
        AddCoptateActivity.setVillageId(activity, "");

    }
}
