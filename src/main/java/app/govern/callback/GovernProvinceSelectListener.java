/*
 * Handles a pick in the AddGovernActivity picker backed by its county beans. The position selects
 * the county id to store, and the label fills the county text.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.governactivity.AddGovernActivity;

public class GovernProvinceSelectListener extends ItemActionCallback {
    public final AddGovernActivity activity;

    public GovernProvinceSelectListener(AddGovernActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String label) {
        AddGovernActivity.setCountyId(activity, AddGovernActivity.getCountyBeans(activity).get(position).id);
        AddGovernActivity.getCountyText(activity).setText(label);
    }
}
