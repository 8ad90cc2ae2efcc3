/*
 * Records the town bean id at the picked position and shows the picked name in the town view.
 */
package app.weltanor.form;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;

import app.base2.ItemActionCallback;

public class TownSelectListener extends ItemActionCallback {
    public final AddWeltanorActivity activity;

    public TownSelectListener(AddWeltanorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemAction(int i, String item) {
        // Index i must match the town bean list filled by TownDataLoadCallback.
        AddWeltanorActivity.setTownId(activity, AddWeltanorActivity.getTownBeans(activity).get(i).id);
        AddWeltanorActivity.getTownView(activity).setText(item);
    }
}
