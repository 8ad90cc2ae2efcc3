package app.popup.variant;

import android.content.Context;

import app.popup.view.PopupView;

/**
 * The popup kind that moves itself above the soft keyboard, full screen or
 * not.
 */
public class KeyboardAwarePopup extends PopupView {
    public boolean fullScreen;

    public KeyboardAwarePopup(Context context) {
        super(context);
    }
}
