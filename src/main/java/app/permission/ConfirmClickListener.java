/*
 * Handles the confirm button of the denied-permission dialog: it closes the dialog first, then
 * opens the system details page for this app's own package.
 */
package app.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;

    public ConfirmClickListener(DeniedPermissionDialog dialogHelper, Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    /**
     * Opens the app's settings page, where the permissions can be granted by hand.
     */
    @Override
    public void onClick(View v) {
        // Dismissed before leaving so the dialog is gone when the user comes back from settings.
        dialog.dismiss();
        // The "package:" URI built from getPackageName selects this app's page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
}
