/*
 * Records a town choice. The picked index reads the id from the towns list filled by
 * StoreTownLoadCallback, and the picked name is shown in the town text.
 */
package app.form.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddStoreActivity;

public class StoreTownSelectCallback extends ItemActionCallback {

    public final AddStoreActivity activity;

    public StoreTownSelectCallback(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int i, String it) {
        AddStoreActivity.setTownId(activity,AddStoreActivity.getTowns(activity).get(i).id);
        AddStoreActivity.getTownText(activity).setText(it);
    }
}
