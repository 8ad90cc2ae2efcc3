/*
 * Applies a city pick on the demand form by storing the id of the bean at the picked position and
 * showing the picked text.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;

public class AddDemandCitySelectListener extends ItemActionCallback {
    public final AddDemandActivity activity;

    public AddDemandCitySelectListener(AddDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String text) {
        // The position must be valid in the city bean list, which holds only while that list and
        // the picker's names share one order.
        AddDemandActivity.setCityId(activity, AddDemandActivity.getCityBeans(activity).get(position).id);
        AddDemandActivity.getCityView(activity).setText(text);
    }
}
