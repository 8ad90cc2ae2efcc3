/*
 * Filters ManaDataActivity by a tag picked from a list dialog.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.ManaDataActivity;

import app.base2.ItemActionCallback;

public class ManaDataItemCallback extends ItemActionCallback {
    public final ManaDataActivity activity;

    public ManaDataItemCallback(ManaDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int which, String name) {
        this.activity.typeTv.setText(name);
        // The picked name is stored in biaoqian and shown in typeTv before loadData is called, so
        // both are already in place when loading starts.
        this.activity.biaoqian = name;
        ManaDataActivity.loadData(this.activity);
    }
}
