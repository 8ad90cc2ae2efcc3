/*
 * Handles a pick from the add-brand city picker. The position indexes the activity's city list to
 * store that entry's id, and the picked label is shown in the city text.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.governactivity.AddBrandActivity;

public class AddBrandCityPickListener extends ItemActionCallback {
    public final AddBrandActivity activity;

    public AddBrandCityPickListener(AddBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String label) {
        AddBrandActivity.setCityId(activity, AddBrandActivity.getCityList(activity).get(position).id);
        AddBrandActivity.getCityText(activity).setText(label);
    }
}
