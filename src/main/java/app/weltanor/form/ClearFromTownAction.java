/*
 * Clears the town and village levels of the form, emptying both views and setting both stored ids
 * to an empty string, while the city and county choices stay as they are.
 */
package app.weltanor.form;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;

import app.base2.ActionCallback2;

public class ClearFromTownAction extends ActionCallback2 {
    public final AddWeltanorActivity activity;

    public ClearFromTownAction(AddWeltanorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddWeltanorActivity.getTownView(activity).setText("");
        AddWeltanorActivity.setTownId(activity, "");
        AddWeltanorActivity.getVillageView(activity).setText("");
        AddWeltanorActivity.setVillageId(activity, "");
    }
}
