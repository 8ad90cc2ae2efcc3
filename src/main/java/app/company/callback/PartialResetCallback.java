/*
 * Clears only the county selection on the enterprise form, setting both its text and its stored id
 * to empty strings while keeping province and city.
 */
package app.company.callback;

import com.melvoto.caijixitong.activity.companyactivity.AddEnterpriseActivity;

import app.base2.ActionCallback2;

public class PartialResetCallback extends ActionCallback2 {
    public final AddEnterpriseActivity activity;

    public PartialResetCallback(AddEnterpriseActivity context) {
        this.activity = context;
    }

    @Override
    public void onAction() {
        AddEnterpriseActivity.getCountyText(activity).setText("");
        AddEnterpriseActivity.setCountyId(activity, "");
    }
}
