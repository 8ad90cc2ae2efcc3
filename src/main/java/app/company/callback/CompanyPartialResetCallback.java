/*
 * Clears the county, town and village selections on the company form while keeping the city. For
 * each level, both the shown text and the stored id are set to empty strings.
 */
package app.company.callback;

import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;

import app.base2.ActionCallback2;

public class CompanyPartialResetCallback extends ActionCallback2 {
    public final AddcompanyActivity activity;

    public CompanyPartialResetCallback(AddcompanyActivity context) {
        this.activity = context;
    }

    @Override
    public void onAction() {
        // Each text field is emptied together with its id, so the screen and the stored ids stay
        // in step.
        AddcompanyActivity.getCountyText(activity).setText("");
        AddcompanyActivity.setCountyId(activity, "");
        AddcompanyActivity.getTownText(activity).setText("");
        AddcompanyActivity.setTownId(activity, "");
        AddcompanyActivity.getVillageText(activity).setText("");
        AddcompanyActivity.setVillageId(activity, "");
    }
}
