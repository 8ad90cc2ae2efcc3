/*
 * Stores the picked province's id and shows its name; position indexes provinceList, which
 * ProvinceCallback fills in picker order.
 */
package app.company;

import app.base2.ItemActionCallback;

public class ProvincePickerCallback extends ItemActionCallback {

    public final CompanyInfoFragment owner;

    public ProvincePickerCallback(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemAction(int position, String item) {
        owner.provinceId = owner.provinceList.get(position).id;
        owner.tvProvince.setText(item);
    }
}
