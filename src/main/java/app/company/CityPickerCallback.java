/*
 * Stores the id of the picked city in the fragment and shows its name; position indexes cityList,
 * which CityCallback fills in picker order.
 */
package app.company;

import app.base2.ItemActionCallback;

public class CityPickerCallback extends ItemActionCallback {

    public final CompanyInfoFragment owner;

    public CityPickerCallback(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemAction(int position, String item) {
        owner.cityId = owner.cityList.get(position).id;
        owner.tvCity.setText(item);
    }
}
