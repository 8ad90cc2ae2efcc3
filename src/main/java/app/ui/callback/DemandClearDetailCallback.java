/*
 * Clears the two lowest region levels of the demand form, town and village, by emptying each label
 * and its stored id. City and county keep their current values.
 */
package app.ui.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;

public class DemandClearDetailCallback extends ActionCallback2 {

    public final AddDemandActivity activity;

    public DemandClearDetailCallback(AddDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddDemandActivity.getTownView(activity).setText("");
        AddDemandActivity.setTownId(activity, "");
        AddDemandActivity.getVillageView(activity).setText("");
        AddDemandActivity.setVillageId(activity, "");
    }
}
