/*
 * Runs the delete once the user confirms the dialog opened by FlagshipItemMenuListener. It reaches
 * the activity through that listener's activity field.
 */
package app.form.callback;

import app.base2.VoidCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;

public class FlagshipDeleteConfirmCallback extends VoidCallback {

    public final FlagshipItemMenuListener listener;

    public FlagshipDeleteConfirmCallback(FlagshipItemMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDone() {
        listener.activity.deleteItem();
    }
}
