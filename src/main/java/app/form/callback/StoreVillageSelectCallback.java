/*
 * Records a village choice. The id comes from the villages list, filled by
 * StoreVillageLoadCallback, at the picked index, and the picked name goes to the village text.
 */
package app.form.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddStoreActivity;

public class StoreVillageSelectCallback extends ItemActionCallback {

    public final AddStoreActivity activity;

    public StoreVillageSelectCallback(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int i, String it) {
        AddStoreActivity.setVillageId(activity,AddStoreActivity.getVillages(activity).get(i).id);
        AddStoreActivity.getVillageText(activity).setText(it);
    }
}
