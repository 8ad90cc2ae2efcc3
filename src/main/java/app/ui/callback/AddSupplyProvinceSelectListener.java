/*
 * Handles a pick in the supply form's province list: the picked index selects a province bean
 * whose id becomes the form's province code.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;

public class AddSupplyProvinceSelectListener extends ItemActionCallback {
    public final AddSupplyActivity activity;

    public AddSupplyProvinceSelectListener(AddSupplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int index, String label) {
        // Index and label must come from the same ordered province list.
        AddSupplyActivity.setProvinceCode(activity, AddSupplyActivity.getProvinceBeans(activity).get(index).id);
        AddSupplyActivity.getProvinceText(activity).setText(label);
    }
}
