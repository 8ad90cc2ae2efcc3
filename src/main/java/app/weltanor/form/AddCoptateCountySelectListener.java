/*
 * Handles a pick in the county list by recording the matching county bean's id and showing the
 * picked name on the activity.
 */
package app.weltanor.form;

import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;

import app.base2.ItemActionCallback;

public class AddCoptateCountySelectListener extends ItemActionCallback {
    public final AddCoptateActivity activity;

    public AddCoptateCountySelectListener(AddCoptateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemAction(int i, String item) {
        // Index i reads the county bean list, so that list must match the names shown.
        AddCoptateActivity.setCountyId(activity, AddCoptateActivity.getCountyBeans(activity).get(i).id);
        AddCoptateActivity.getCountyView(activity).setText(item);
    }
}
