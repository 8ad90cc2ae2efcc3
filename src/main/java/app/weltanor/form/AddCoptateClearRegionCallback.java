/*
 * Clears county, town and village, setting each view's text and stored id to empty strings, while
 * province and city keep their values. It covers one level more than the town-and-village reset
 * and one less than the full reset.
 */
package app.weltanor.form;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;

public class AddCoptateClearRegionCallback extends ActionCallback2 {

    public AddCoptateClearRegionCallback(AddCoptateActivity activity) {
        this.activity = activity;
    }

    public final AddCoptateActivity activity;

    @Override
    public void onAction() {
        AddCoptateActivity.getCountyView(activity).setText("");
        AddCoptateActivity.setCountyId(activity, "");
        AddCoptateActivity.getTownView(activity).setText("");
        AddCoptateActivity.setTownId(activity, "");
        AddCoptateActivity.getVillageView(activity).setText("");
        AddCoptateActivity.setVillageId(activity, "");
    }
}
