/*
 * Resets the village choice in AddcompanyActivity by emptying both the village text field and the
 * stored village id.
 */
package app.company.callback;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;

public class ClearInputCallback extends ActionCallback2 {
    public final AddcompanyActivity activity;

    public ClearInputCallback(AddcompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddcompanyActivity.getVillageText(activity).setText("");
        AddcompanyActivity.setVillageId(activity, "");
    }
}
