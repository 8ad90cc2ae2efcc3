package app.permission;

import android.app.Dialog;
import android.view.View;

import permission.ActivityRequest;
import permission.PermissionExecutor;

public class AllowClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final PermissionExecutor request;

    public AllowClickListener(PermissionRationaleDialog dialogHelper, PermissionExecutor request, Dialog dialog) {
        this.request = request;
        this.dialog = dialog;
    }

    /**
     * Passes the request's own pending permissions into its onRequestCallback, then dismisses the dialog. The
     * request must be an ActivityRequest or the cast throws.
     */
    @Override
    public void onClick(View v) {
        ((ActivityRequest)request).onRequestCallback(((ActivityRequest)request).pendingPermissions);
        dialog.dismiss();
    }
}
