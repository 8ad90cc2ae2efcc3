/*
 * Resets all four region levels of the demand form (city, county, town and village) by blanking
 * each visible label and its stored id. The label and the id of each level are therefore empty
 * together.
 */
package app.ui.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;

public class DemandClearAllCallback extends ActionCallback2 {

    public final AddDemandActivity activity;

    public DemandClearAllCallback(AddDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddDemandActivity.getCityView(activity).setText("");
        AddDemandActivity.setCityId(activity, "");
        AddDemandActivity.getCountyView(activity).setText("");
        AddDemandActivity.setCountyId(activity, "");
        AddDemandActivity.getTownView(activity).setText("");
        AddDemandActivity.setTownId(activity, "");
        AddDemandActivity.getVillageView(activity).setText("");
        AddDemandActivity.setVillageId(activity, "");
    }
}
