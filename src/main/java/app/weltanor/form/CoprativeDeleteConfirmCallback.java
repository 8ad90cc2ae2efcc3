/*
 * Called from the delete dialog that CoprativeItemActionListener opens. onDone reaches the list
 * activity through that listener's activity field and calls deleteUser on it.
 */
package app.weltanor.form;

import app.base2.VoidCallback;

import com.melvoto.caijixitong.activity.coprativeactivity.CoprativeListActivity;

public class CoprativeDeleteConfirmCallback extends VoidCallback {

    public CoprativeDeleteConfirmCallback(CoprativeItemActionListener listener) {
        this.listener = listener;
    }

    public final CoprativeItemActionListener listener;

    @Override
    public void onDone() {

        listener.activity.deleteUser();
    }
}
