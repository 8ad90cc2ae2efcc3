/*
 * Confirm-button handler for DialogHelper's dialog: closes the dialog first, then runs the
 * caller's VoidCallback.
 */
package app.net;

import android.view.View;

import app.base2.VoidCallback;

import com.melvoto.dialoglibrary.dialog.NiftyDialogBuilder;

public class ConfirmClickListener2 implements View.OnClickListener {
    public final NiftyDialogBuilder dialogBuilder;
    public final VoidCallback confirmCallback;

    public ConfirmClickListener2(DialogHelper dialogHelper, NiftyDialogBuilder dialogBuilder, VoidCallback callback) {
        this.dialogBuilder = dialogBuilder;
        this.confirmCallback = callback;
    }
    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback runs, so the callback can open a new dialog.
        dialogBuilder.dismiss();
        confirmCallback.onDone();
    }
}
