package app.permission;

import android.app.Dialog;
import android.view.View;

import permission.f_2;
import permission.i;

public class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final i request;

    public CancelClickListener(PermissionRationaleDialog dialogHelper, i request, Dialog dialog) {
        this.request = request;
        this.dialog = dialog;
    }

    /**
     * Calls the no-argument b on the request, then dismisses the dialog. The request must be an
     * f_2 or the cast throws.
     */
    @Override
    public void onClick(View v) {
        ((f_2)request).b();
        dialog.dismiss();
    }
}
