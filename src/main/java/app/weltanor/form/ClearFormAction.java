/*
 * Resets the whole location chain of the form (city, county, town and village), emptying each view
 * and setting each stored id to an empty string.
 */
package app.weltanor.form;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;

import app.base2.ActionCallback2;

public class ClearFormAction extends ActionCallback2 {
    public final AddWeltanorActivity activity;

    public ClearFormAction(AddWeltanorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Text and id are cleared in pairs, keeping each view in step with its stored id.
        AddWeltanorActivity.getCityView(activity).setText("");
        AddWeltanorActivity.setCityId(activity, "");
        AddWeltanorActivity.getCountyView(activity).setText("");
        AddWeltanorActivity.setCountyId(activity, "");
        AddWeltanorActivity.getTownView(activity).setText("");
        AddWeltanorActivity.setTownId(activity, "");
        AddWeltanorActivity.getVillageView(activity).setText("");
        AddWeltanorActivity.setVillageId(activity, "");
    }
}
