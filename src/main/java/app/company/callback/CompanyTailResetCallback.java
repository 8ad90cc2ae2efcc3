/*
 * Clears the town and village selections on the company form while leaving city and county as they
 * are. For each level, both the text and the id become empty strings.
 */
package app.company.callback;

import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;

import app.base2.ActionCallback2;

public class CompanyTailResetCallback extends ActionCallback2 {
    public final AddcompanyActivity activity;

    public CompanyTailResetCallback(AddcompanyActivity context) {
        this.activity = context;
    }

    @Override
    public void onAction() {
        AddcompanyActivity.getTownText(activity).setText("");
        AddcompanyActivity.setTownId(activity, "");
        AddcompanyActivity.getVillageText(activity).setText("");
        AddcompanyActivity.setVillageId(activity, "");
    }
}
