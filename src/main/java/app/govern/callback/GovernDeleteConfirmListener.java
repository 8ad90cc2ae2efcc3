/*
 * Runs when the delete dialog opened by GovernItemMenuListener is confirmed, and calls deleteItem
 * on that listener's GovernListActivity.
 */
package app.govern.callback;

import app.base2.VoidCallback;
import com.melvoto.caijixitong.activity.governactivity.GovernListActivity;

public class GovernDeleteConfirmListener extends VoidCallback {
    public final GovernItemMenuListener parent;

    public GovernDeleteConfirmListener(GovernItemMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDone() {
        parent.activity.deleteItem();
    }
}
