/*
 * Records a county choice on an AddStoreActivity. The id comes from the counties list at the
 * picked index, so that list must match the picker's order, and the shown text is the picked name.
 */
package app.form.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddStoreActivity;

public class StoreCountySelectCallback extends ItemActionCallback {

    public final AddStoreActivity activity;

    public StoreCountySelectCallback(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int i, String it) {
        AddStoreActivity.setCountyId(activity,AddStoreActivity.getCounties(activity).get(i).id);
        AddStoreActivity.getCountyText(activity).setText(it);
    }
}
