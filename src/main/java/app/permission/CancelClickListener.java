/*
 * Click handler that PermissionRationaleDialog attaches to its right button; the request and
 * dialog it acts on are fixed at construction, and the dialog closes only after the permission
 * screen is started.
 */
package app.permission;

import android.app.Dialog;
import android.view.View;

import permission.PermissionExecutor;

public class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final PermissionExecutor request;

    public CancelClickListener(PermissionRationaleDialog dialogHelper, PermissionExecutor request, Dialog dialog) {
        this.request = request;
        this.dialog = dialog;
    }

    /**
     * Opens the permission screen for the request, then dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        request.startPermissionActivity();
        dialog.dismiss();
    }
}
