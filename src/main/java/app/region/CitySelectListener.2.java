package app.region;

import app.base2.ItemActionCallback;

public class CitySelectListener extends ItemActionCallback {

    public final CompanyInfoFragment owner;

    public CitySelectListener(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemAction(int position, String item) {
        // The position indexes cityList. The county choice is not cleared here.
        owner.cityId = owner.cityList.get(position).id;
        owner.citySelect.setText(item);
    }
}
