/*
 * Applies a county chosen in the picker to the company form. The index selects the entry in the
 * activity's county list, whose id is stored, and the item text fills the county field.
 */
package app.company.callback;

import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;

import app.base2.ItemActionCallback;

public class CompanyCountyPickCallback extends ItemActionCallback {
    public final AddcompanyActivity activity;

    public CompanyCountyPickCallback(AddcompanyActivity context) {
        this.activity = context;
    }

    @Override
    public void onItemAction(int index, String item) {
        // The index must still match the county list the picker was built from.
        AddcompanyActivity.setCountyId(activity, AddcompanyActivity.getCountyList(activity).get(index).id);
        AddcompanyActivity.getCountyText(activity).setText(item);
    }
}
