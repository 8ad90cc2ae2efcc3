/*
 * Blanks only the village label and its stored id on the demand form; the city, county and town
 * selections keep their values.
 */
package app.ui.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;

public class DemandClearDateCallback extends ActionCallback2 {

    public final AddDemandActivity activity;

    public DemandClearDateCallback(AddDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddDemandActivity.getVillageView(activity).setText("");
        AddDemandActivity.setVillageId(activity, "");
    }
}
