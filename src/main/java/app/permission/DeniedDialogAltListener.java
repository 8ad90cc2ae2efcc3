/*
 * Forwards a permission callback to the denied-permission dialog: execute passes the received
 * permission names, with the context given at construction, to showDeniedDialog.
 */
package app.permission;

import android.content.Context;


import java.util.List;

public class DeniedDialogAltListener implements permission.PermissionAction {
    public final Context context;
    public final DeniedPermissionDialog dialogHelper;

    public DeniedDialogAltListener(DeniedPermissionDialog dialogHelper, Context context) {
        this.dialogHelper = dialogHelper;
        this.context = context;
    }

    @Override
    public void execute(List<String> permissions) {
        dialogHelper.showDeniedDialog(context, permissions);
    }
}
