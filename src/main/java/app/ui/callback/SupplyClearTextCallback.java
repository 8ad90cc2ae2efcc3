package app.ui.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;

/**
 * Action that empties the supply form's tea sub-type field. No other field is reset.
 */
public class SupplyClearTextCallback extends ActionCallback2 {

    public final AddSupplyActivity activity;

    public SupplyClearTextCallback(AddSupplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddSupplyActivity.getTypeChildView(activity).setText("");
    }
}
