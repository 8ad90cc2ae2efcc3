/*
 * Applies a province chosen in the picker to the enterprise form. The index picks the entry in the
 * province list, whose id is stored, and the item text fills the province field.
 */
package app.company.callback;

import com.melvoto.caijixitong.activity.companyactivity.AddEnterpriseActivity;

import app.base2.ItemActionCallback;

public class ProvincePickCallback extends ItemActionCallback {
    public final AddEnterpriseActivity activity;

    public ProvincePickCallback(AddEnterpriseActivity context) {
        this.activity = context;
    }

    @Override
    public void onItemAction(int index, String item) {
        // The index must still refer to the province list that built the picker.
        AddEnterpriseActivity.setProvinceId(activity, AddEnterpriseActivity.getProvinceList(activity).get(index).id);
        AddEnterpriseActivity.getProvinceText(activity).setText(item);
    }
}
