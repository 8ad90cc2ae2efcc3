/*
 * Empties every location level on the company form: city, county, town and village. For each
 * level, both the shown text and the stored id become empty strings.
 */
package app.company.callback;

import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;

import app.base2.ActionCallback2;

public class CompanyResetCallback extends ActionCallback2 {
    public final AddcompanyActivity activity;

    public CompanyResetCallback(AddcompanyActivity context) {
        this.activity = context;
    }

    @Override
    public void onAction() {
        // Each level is reset as a pair (text, then id), so no field keeps text whose id has been
        // cleared.
        AddcompanyActivity.getCityText(activity).setText("");
        AddcompanyActivity.setCityId(activity, "");
        AddcompanyActivity.getCountyText(activity).setText("");
        AddcompanyActivity.setCountyId(activity, "");
        AddcompanyActivity.getTownText(activity).setText("");
        AddcompanyActivity.setTownId(activity, "");
        AddcompanyActivity.getVillageText(activity).setText("");
        AddcompanyActivity.setVillageId(activity, "");
    }
}
