/*
 * Stores the picked county's id as companyAreaId and shows its name; position indexes countyList,
 * which CountyCallback fills in picker order.
 */
package app.company;

import app.base2.ItemActionCallback;

public class CountyPickerCallback extends ItemActionCallback {

    public final CompanyInfoFragment owner;

    public CountyPickerCallback(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemAction(int position, String item) {
        owner.companyAreaId = owner.countyList.get(position).id;
        owner.tvCounty.setText(item);
    }
}
