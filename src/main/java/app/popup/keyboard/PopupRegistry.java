package app.popup.keyboard;

import android.app.Activity;
import android.view.View;

import app.popup.view.PopupInfo;

import java.util.HashMap;

/**
 * The registry of open popups that KeyboardLayoutListener moves when the
 * soft keyboard height changes.
 */
public class PopupRegistry {
    /** The open popups' settings, by popup view. */
    public static HashMap<View, PopupInfo> popups = new HashMap<>();
    /** The keyboard height seen on the previous layout pass. */
    public static int lastHeight;

    public static int getKeyboardHeight(Activity activity) {
        return KeyboardUtils.getKeyboardHeight(activity);
    }
}
