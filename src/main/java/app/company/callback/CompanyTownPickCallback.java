/*
 * Applies a town chosen in the picker to the company form. The index picks the entry in the town
 * list, whose id is stored, and the item text is shown in the town field.
 */
package app.company.callback;

import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;

import app.base2.ItemActionCallback;

public class CompanyTownPickCallback extends ItemActionCallback {
    public final AddcompanyActivity activity;

    public CompanyTownPickCallback(AddcompanyActivity context) {
        this.activity = context;
    }

    @Override
    public void onItemAction(int index, String item) {
        // The index must still refer to the town list that built the picker.
        AddcompanyActivity.setTownId(activity, AddcompanyActivity.getTownList(activity).get(index).id);
        AddcompanyActivity.getTownText(activity).setText(item);
    }
}
