/*
 * Clears the city and county labels and both ids, so no city or county from a previously chosen
 * province stays selected.
 */
package app.company;

import app.base2.ActionCallback2;

public class ProvinceWatcher extends ActionCallback2 {

    public final CompanyInfoFragment owner;

    public ProvinceWatcher(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        owner.tvCity.setText("");
        owner.cityId = "";
        owner.tvCounty.setText("");
        owner.companyAreaId = "";
    }
}
