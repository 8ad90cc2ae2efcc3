/*
 * Empties only the village text and village id on an AddStoreActivity. It is the narrowest of the
 * store clear callbacks and touches no higher level.
 */
package app.form.callback;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.flagshipactivity.AddStoreActivity;

public class StoreClearVillageCallback extends ActionCallback2 {

    public final AddStoreActivity activity;

    public StoreClearVillageCallback(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddStoreActivity.getVillageText(activity).setText("");
        AddStoreActivity.setVillageId(activity,"");
    }
}
