/*
 * Clears every region level below city on the supply form. County, town and village each get an
 * empty label and an empty stored id, while the city selection stays as it is.
 */
package app.ui.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;

public class SupplyClearSectionCallback extends ActionCallback2 {

    public final AddSupplyActivity activity;

    public SupplyClearSectionCallback(AddSupplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddSupplyActivity.getCountyView(activity).setText("");
        AddSupplyActivity.setCountyId(activity, "");
        AddSupplyActivity.getTownView(activity).setText("");
        AddSupplyActivity.setTownId(activity, "");
        AddSupplyActivity.getVillageView(activity).setText("");
        AddSupplyActivity.setVillageId(activity, "");
    }
}
