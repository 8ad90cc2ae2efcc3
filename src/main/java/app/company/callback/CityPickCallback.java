/*
 * Applies a city chosen in the picker to the enterprise form. The picker index selects the entry
 * in the activity's city list, and that entry's id is stored while the item text fills the city
 * field.
 */
package app.company.callback;

import com.melvoto.caijixitong.activity.companyactivity.AddEnterpriseActivity;

import app.base2.ItemActionCallback;

public class CityPickCallback extends ItemActionCallback {
    public final AddEnterpriseActivity activity;

    public CityPickCallback(AddEnterpriseActivity context) {
        this.activity = context;
    }

    @Override
    public void onItemAction(int index, String item) {
        // The index is only valid while the city list still holds the entries the picker was built
        // from.
        AddEnterpriseActivity.setCityId(activity, AddEnterpriseActivity.getCityList(activity).get(index).id);
        AddEnterpriseActivity.getCityText(activity).setText(item);
    }
}
