/*
 * Records the village bean id at the picked position and shows the picked name in the village
 * view.
 */
package app.weltanor.form;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;

import app.base2.ItemActionCallback;

public class VillageSelectListener extends ItemActionCallback {
    public final AddWeltanorActivity activity;

    public VillageSelectListener(AddWeltanorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemAction(int i, String item) {
        // Index i must match the village bean list filled by VillageDataLoadCallback.
        AddWeltanorActivity.setVillageId(activity, AddWeltanorActivity.getVillageBeans(activity).get(i).id);
        AddWeltanorActivity.getVillageView(activity).setText(item);
    }
}
