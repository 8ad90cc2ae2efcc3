package app.net;

import android.app.Dialog;
import android.view.View;

import app.base2.VoidCallback;

/**
 * The update button listener of MainActivity's upgrade dialog: closes the
 * dialog, then starts the download task.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final VoidCallback confirmCallback;

    public ConfirmClickListener(Placeholder placeholder, Dialog dialog, VoidCallback callback) {
        this.dialog = dialog;
        this.confirmCallback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        confirmCallback.onDone();
    }
}
