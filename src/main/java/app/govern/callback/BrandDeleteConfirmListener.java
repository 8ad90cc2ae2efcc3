/*
 * Runs when the delete dialog opened by BrandItemMenuListener is confirmed, and asks that
 * listener's TeaBrandActivity to delete its current item.
 */
package app.govern.callback;

import app.base2.VoidCallback;
import com.melvoto.caijixitong.activity.governactivity.TeaBrandActivity;

public class BrandDeleteConfirmListener extends VoidCallback {
    public final BrandItemMenuListener parent;

    public BrandDeleteConfirmListener(BrandItemMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDone() {
        parent.activity.deleteItem();
    }
}
