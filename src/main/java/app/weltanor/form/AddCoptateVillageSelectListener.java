/*
 * Records the village bean id at the picked position and shows the picked name in the village
 * view.
 */
package app.weltanor.form;

import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;

import app.base2.ItemActionCallback;

public class AddCoptateVillageSelectListener extends ItemActionCallback {
    public final AddCoptateActivity activity;

    public AddCoptateVillageSelectListener(AddCoptateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemAction(int i, String item) {
        // Index i must line up with the village bean list rebuilt by the village load callback.
        AddCoptateActivity.setVillageId(activity, AddCoptateActivity.getVillageBeans(activity).get(i).id);
        AddCoptateActivity.getVillageView(activity).setText(item);
    }
}
