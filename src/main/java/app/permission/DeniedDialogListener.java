package app.permission;

import android.content.Context;

import permission.a_2;

import java.util.List;

public class DeniedDialogListener implements a_2 {
    public final Context context;
    public final DeniedPermissionDialog dialogHelper;

    public DeniedDialogListener(DeniedPermissionDialog dialogHelper, Context context) {
        this.dialogHelper = dialogHelper;
        this.context = context;
    }

    /**
     * Passes the permission list through unchanged to the dialog helper, using the context
     * captured at construction.
     */
    @Override
    public void a(List<String> permissions) {
        dialogHelper.showDeniedDialog(context, permissions);
    }
}
