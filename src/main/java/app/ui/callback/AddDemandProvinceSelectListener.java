/*
 * Applies a province pick on the demand form by writing the activity's province id and view fields
 * directly.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;

public class AddDemandProvinceSelectListener extends ItemActionCallback {
    public final AddDemandActivity activity;

    public AddDemandProvinceSelectListener(AddDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String text) {
        // The id is taken from the bean at the picked position, so the province bean list must be
        // in the same order as the names shown.
        activity.provinceId = AddDemandActivity.getProvinceBeans(activity).get(position).id;
        activity.provinceView.setText(text);
    }
}
