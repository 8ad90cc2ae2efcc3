/*
 * Clears the chosen county and its id, since a county picked under a previous city no longer
 * applies.
 */
package app.company;

import app.base2.ActionCallback2;

public class CityWatcher extends ActionCallback2 {

    public final CompanyInfoFragment owner;

    public CityWatcher(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        owner.tvCounty.setText("");
        owner.companyAreaId = "";
    }
}
