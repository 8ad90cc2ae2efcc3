/*
 * Handles a pick in the AddGovernActivity picker that is backed by its town beans. The position
 * selects the town id to store, and the label fills the town text.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.governactivity.AddGovernActivity;

public class GovernCountySelectListener extends ItemActionCallback {
    public final AddGovernActivity activity;

    public GovernCountySelectListener(AddGovernActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String label) {
        AddGovernActivity.setTownId(activity, AddGovernActivity.getTownBeans(activity).get(position).id);
        AddGovernActivity.getTownText(activity).setText(label);
    }
}
