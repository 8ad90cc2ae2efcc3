package app.region;

import app.base2.ItemActionCallback;

public class ProvinceSelectListener extends ItemActionCallback {

    public final CompanyInfoFragment owner;

    public ProvinceSelectListener(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemAction(int position, String item) {
        // The position indexes provinceList. Existing city and county choices are not cleared
        // here.
        owner.provinceId = owner.provinceList.get(position).id;
        owner.provinceSelect.setText(item);
    }
}
