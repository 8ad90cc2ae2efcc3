package app.region;

import app.base2.ActionCallback2;

public class ClearAllAction extends ActionCallback2 {

    public final CompanyInfoFragment owner;

    public ClearAllAction(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        // City and county text and ids are cleared together, so no id outlives its label.
        owner.citySelect.setText("");
        owner.cityId = "";
        owner.countySelect.setText("");
        owner.companyAreaId = "";
    }
}
