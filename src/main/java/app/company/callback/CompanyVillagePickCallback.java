/*
 * Applies a village chosen in the picker to the company form. The index selects the entry in the
 * village list, whose id is stored, and the item text fills the village field.
 */
package app.company.callback;

import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;

import app.base2.ItemActionCallback;

public class CompanyVillagePickCallback extends ItemActionCallback {
    public final AddcompanyActivity activity;

    public CompanyVillagePickCallback(AddcompanyActivity context) {
        this.activity = context;
    }

    @Override
    public void onItemAction(int index, String item) {
        // The index must match the village list the picker was built from.
        AddcompanyActivity.setVillageId(activity, AddcompanyActivity.getVillageList(activity).get(index).id);
        AddcompanyActivity.getVillageText(activity).setText(item);
    }
}
