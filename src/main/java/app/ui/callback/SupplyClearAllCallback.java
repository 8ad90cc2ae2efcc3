/*
 * Resets all four region levels of the supply form (city, county, town and village) by blanking
 * each visible label and its stored id. The label and the id of each level are therefore empty
 * together.
 */
package app.ui.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;

public class SupplyClearAllCallback extends ActionCallback2 {

    public final AddSupplyActivity activity;

    public SupplyClearAllCallback(AddSupplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddSupplyActivity.getCityView(activity).setText("");
        AddSupplyActivity.setCityId(activity, "");
        AddSupplyActivity.getCountyView(activity).setText("");
        AddSupplyActivity.setCountyId(activity, "");
        AddSupplyActivity.getTownView(activity).setText("");
        AddSupplyActivity.setTownId(activity, "");
        AddSupplyActivity.getVillageView(activity).setText("");
        AddSupplyActivity.setVillageId(activity, "");
    }
}
