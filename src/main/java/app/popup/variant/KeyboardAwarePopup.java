package app.popup.variant;

import android.content.Context;

import app.popup.view.PopupView;

/**
 * Stands in for the missing popup kind that moves itself above the soft keyboard, full screen or
 * not.
 */
public class KeyboardAwarePopup extends PopupView {
    public boolean fullScreen;

    public KeyboardAwarePopup(Context context) {
        super(context);
    }
}
