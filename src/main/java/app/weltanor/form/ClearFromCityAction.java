/*
 * Clears every level below the city (county, town and village), emptying each view and id while
 * keeping the city choice itself.
 */
package app.weltanor.form;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;

import app.base2.ActionCallback2;

public class ClearFromCityAction extends ActionCallback2 {
    public final AddWeltanorActivity activity;

    public ClearFromCityAction(AddWeltanorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // City fields are not touched here; only the levels under it are reset.
        AddWeltanorActivity.getCountyView(activity).setText("");
        AddWeltanorActivity.setCountyId(activity, "");
        AddWeltanorActivity.getTownView(activity).setText("");
        AddWeltanorActivity.setTownId(activity, "");
        AddWeltanorActivity.getVillageView(activity).setText("");
        AddWeltanorActivity.setVillageId(activity, "");
    }
}
