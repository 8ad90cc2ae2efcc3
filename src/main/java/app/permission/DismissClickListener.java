/*
 * Closes the dialog it was built with on any click; the denied-permission dialog uses it for its
 * left button.
 */
package app.permission;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(DeniedPermissionDialog dialogHelper, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
