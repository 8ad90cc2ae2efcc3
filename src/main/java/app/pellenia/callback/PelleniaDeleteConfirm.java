/*
 * Runs when the delete dialog opened by PelleniaMenuSelect is confirmed, and starts the deletion
 * through the activity held by that menu callback.
 */
package app.pellenia.callback;

import app.base2.VoidCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;

public class PelleniaDeleteConfirm extends VoidCallback {
    public final PelleniaMenuSelect owner;

    public PelleniaDeleteConfirm(PelleniaMenuSelect menuSelect) {
        owner = menuSelect;
    }

    @Override
    public void onDone() {
        PelleniaListActivity.deletePellenia(owner.activity);
    }
}
