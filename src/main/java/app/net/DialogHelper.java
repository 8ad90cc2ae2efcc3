/*
 * Builds and shows a cancel/confirm dialog with a shake effect of 700 ms that also closes on an
 * outside touch. The first button only dismisses; the second dismisses and then runs the given
 * callback.
 */
package app.net;

import android.content.Context;

import app.base2.VoidCallback;

import com.melvoto.dialoglibrary.dialog.Effectstype;
import com.melvoto.dialoglibrary.dialog.NiftyDialogBuilder;

public class DialogHelper {
    public void showDialog(Context mContext, String title, String message,VoidCallback callback) {
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(mContext);
        Effectstype effectstype = Effectstype.Shake;
        dialogBuilder
                .withTitle(title)
                .withTitleColor("#FF0D0D0D")
                .withDividerColor("#FFFFFF")
                .withMessage(message)
                .withMessageColor("#FF333333")
                .withDialogColor("#FFFFFF")
                .isCancelableOnTouchOutside(true)
                .withDuration(700)           //ms
                .withEffect(effectstype)
                .withButton1Text("取消")
                .withButton2Text("确定")
                .setButton1Click(new DismissClickListener2(this, dialogBuilder))
                .setButton2Click(new ConfirmClickListener2(this, dialogBuilder, callback))
                .show();
    }
}
