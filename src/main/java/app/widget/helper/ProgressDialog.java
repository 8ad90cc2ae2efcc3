/*
 * Dialog subclass whose only addition is a constructor passing the theme resource to Dialog.
 */
package app.widget.helper;

import android.app.Dialog;
import android.content.Context;

public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

}
