/*
 * Clears only the village level, emptying the village view and setting its stored id to an empty
 * string; city, county and town are kept.
 */
package app.weltanor.form;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;

import app.base2.ActionCallback2;

public class ClearFromVillageAction extends ActionCallback2 {
    public final AddWeltanorActivity activity;

    public ClearFromVillageAction(AddWeltanorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddWeltanorActivity.getVillageView(activity).setText("");
        AddWeltanorActivity.setVillageId(activity, "");
    }
}
