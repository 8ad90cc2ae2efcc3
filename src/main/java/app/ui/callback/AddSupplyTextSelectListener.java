/*
 * Shows the picked tea sub-item text in the supply form's child-type view. The position is ignored
 * and no id is stored.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;

public class AddSupplyTextSelectListener extends ItemActionCallback {
    public final AddSupplyActivity activity;

    public AddSupplyTextSelectListener(AddSupplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String text) {
        AddSupplyActivity.getTypeChildView(activity).setText(text);
    }
}
