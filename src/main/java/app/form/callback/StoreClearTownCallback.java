/*
 * Empties the town and village texts and ids on an AddStoreActivity and leaves county and the
 * higher levels alone, so no village choice remains from the cleared town.
 */
package app.form.callback;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.flagshipactivity.AddStoreActivity;

public class StoreClearTownCallback extends ActionCallback2 {

    public final AddStoreActivity activity;

    public StoreClearTownCallback(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddStoreActivity.getTownText(activity).setText("");
        AddStoreActivity.setTownId(activity,"");
        AddStoreActivity.getVillageText(activity).setText("");
        AddStoreActivity.setVillageId(activity,"");
    }
}
