/*
 * Cancel-button handler for DialogHelper's dialog; it only dismisses the dialog and runs no
 * callback.
 */
package app.net;

import android.view.View;

import com.melvoto.dialoglibrary.dialog.NiftyDialogBuilder;

public class DismissClickListener2 implements View.OnClickListener {
    public final NiftyDialogBuilder dialogBuilder;

    public DismissClickListener2(DialogHelper dialogHelper, NiftyDialogBuilder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }
    @Override
    public void onClick(View v) { dialogBuilder.dismiss(); }
}
