package app.permission;

import android.app.Dialog;
import android.view.View;

import permission.f_2;
import permission.i;

public class AllowClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final i request;

    public AllowClickListener(PermissionRationaleDialog dialogHelper, i request, Dialog dialog) {
        this.request = request;
        this.dialog = dialog;
    }

    /**
     * Passes the request's own i field into its b call, then dismisses the dialog. The request
     * must be an f_2 or the cast throws.
     */
    @Override
    public void onClick(View v) {
        ((f_2)request).b(((f_2)request).i);
        dialog.dismiss();
    }
}
