/*
 * Clears the city and county selections on the enterprise form while leaving the province as it
 * is. For each level, both the shown text and the stored id become empty strings.
 */
package app.company.callback;

import com.melvoto.caijixitong.activity.companyactivity.AddEnterpriseActivity;

import app.base2.ActionCallback2;

public class EnterpriseResetCallback extends ActionCallback2 {
    public final AddEnterpriseActivity activity;

    public EnterpriseResetCallback(AddEnterpriseActivity context) {
        this.activity = context;
    }

    @Override
    public void onAction() {
        // City and county are each reset as a text-and-id pair, so no field shows a name without
        // its id.
        AddEnterpriseActivity.getCityText(activity).setText("");
        AddEnterpriseActivity.setCityId(activity, "");
        AddEnterpriseActivity.getCountyText(activity).setText("");
        AddEnterpriseActivity.setCountyId(activity, "");
    }
}
