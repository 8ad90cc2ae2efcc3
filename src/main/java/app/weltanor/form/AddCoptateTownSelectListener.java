/*
 * Records the town bean id at the picked position and shows the picked name in the town view.
 */
package app.weltanor.form;

import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;

import app.base2.ItemActionCallback;

public class AddCoptateTownSelectListener extends ItemActionCallback {
    public final AddCoptateActivity activity;

    public AddCoptateTownSelectListener(AddCoptateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemAction(int i, String item) {
        // Index i must line up with the town bean list rebuilt by the town load callback.
        AddCoptateActivity.setTownId(activity, AddCoptateActivity.getTownBeans(activity).get(i).id);
        AddCoptateActivity.getTownView(activity).setText(item);
    }
}
