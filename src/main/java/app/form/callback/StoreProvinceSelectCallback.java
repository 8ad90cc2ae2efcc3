/*
 * Stores a province choice on an AddStoreActivity. The id is taken from the provinces list at the
 * picked index, so that list must match the dialog's items, and the picked name is shown.
 */
package app.form.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddStoreActivity;

public class StoreProvinceSelectCallback extends ItemActionCallback {

    public final AddStoreActivity activity;

    public StoreProvinceSelectCallback(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int i, String it) {
        AddStoreActivity.setProvinceId(activity,AddStoreActivity.getProvinces(activity).get(i).id);
        AddStoreActivity.getProvinceText(activity).setText(it);
    }
}
