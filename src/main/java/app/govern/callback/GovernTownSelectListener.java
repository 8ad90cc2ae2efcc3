/*
 * Handles a pick in the AddGovernActivity picker backed by its village beans. The position selects
 * the village id to store, and the label fills the village text.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.governactivity.AddGovernActivity;

public class GovernTownSelectListener extends ItemActionCallback {
    public final AddGovernActivity activity;

    public GovernTownSelectListener(AddGovernActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String label) {
        AddGovernActivity.setVillageId(activity, AddGovernActivity.getVillageBeans(activity).get(position).id);
        AddGovernActivity.getVillageText(activity).setText(label);
    }
}
