/*
 * Writes the picked item's text into the activity's sexText view. The index is ignored, and
 * nothing else changes.
 */
package app.form.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddStoreActivity;

public class StoreNameSelectCallback extends ItemActionCallback {

    public final AddStoreActivity activity;

    public StoreNameSelectCallback(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int i, String it) {
        AddStoreActivity.getSexText(activity).setText(it);
    }
}
