/*
 * Applies a county chosen in the picker to the enterprise form. The index picks the entry in the
 * county list, whose id is stored, and the item text fills the county field.
 */
package app.company.callback;

import com.melvoto.caijixitong.activity.companyactivity.AddEnterpriseActivity;

import app.base2.ItemActionCallback;

public class DistrictPickCallback extends ItemActionCallback {
    public final AddEnterpriseActivity activity;

    public DistrictPickCallback(AddEnterpriseActivity context) {
        this.activity = context;
    }

    @Override
    public void onItemAction(int index, String item) {
        // The index must still match the county list that built the picker.
        AddEnterpriseActivity.setCountyId(activity, AddEnterpriseActivity.getCountyList(activity).get(index).id);
        AddEnterpriseActivity.getCountyText(activity).setText(item);
    }
}
