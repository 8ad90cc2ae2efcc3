package app.region;

import app.base2.ActionCallback2;

public class ClearCityAction extends ActionCallback2 {

    public final CompanyInfoFragment owner;

    public ClearCityAction(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        // Clears only the county. The city choice is kept.
        owner.countySelect.setText("");
        owner.companyAreaId = "";
    }
}
