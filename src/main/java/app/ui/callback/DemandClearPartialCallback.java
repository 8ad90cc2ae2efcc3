/*
 * Clears every region level below city on the demand form. County, town and village each get an
 * empty label and an empty stored id, while the city selection stays as it is.
 */
package app.ui.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;

public class DemandClearPartialCallback extends ActionCallback2 {

    public final AddDemandActivity activity;

    public DemandClearPartialCallback(AddDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddDemandActivity.getCountyView(activity).setText("");
        AddDemandActivity.setCountyId(activity, "");
        AddDemandActivity.getTownView(activity).setText("");
        AddDemandActivity.setTownId(activity, "");
        AddDemandActivity.getVillageView(activity).setText("");
        AddDemandActivity.setVillageId(activity, "");
    }
}
