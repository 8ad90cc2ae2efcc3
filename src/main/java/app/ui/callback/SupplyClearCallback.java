package app.ui.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;

/**
 * Clears only the village text and village id and leaves the town selection as it is.
 */
public class SupplyClearCallback extends ActionCallback2 {

    /**
     * 界面
     */
    public final AddSupplyActivity activity;

    public SupplyClearCallback(AddSupplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddSupplyActivity.getVillageView(activity).setText("");
        AddSupplyActivity.setVillageId(activity, "");
    }
}
