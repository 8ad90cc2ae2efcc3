/*
 * Reacts to global layout changes of an activity window. It compares the keyboard height from
 * PopupRegistry with PopupRegistry.lastHeight and walks every registered popup only when the two
 * differ. At zero height each popup animates back to translationY 0 and is marked keyboard hidden.
 * Otherwise KeyboardUtils.adjustPopupForKeyboard shifts the popup and marks it keyboard shown. The
 * new height is then recorded, so later layouts at the same height do nothing.
 */
package app.popup.keyboard;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;

import app.popup.view.DrawerPopup;
import app.popup.view.PopupInfo;
import app.popup.view.PopupView;
import app.popup.variant.KeyboardAwarePopup;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;

    public KeyboardLayoutListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int keyboardHeight = PopupRegistry.getKeyboardHeight(activity);
        if (PopupRegistry.lastHeight != keyboardHeight) {
            for (Object infoObj : PopupRegistry.popups.values()) {
                PopupInfo info = (PopupInfo) infoObj;
                if (keyboardHeight == 0) {
                    PopupView popup = info.popup;
                    // adjustPopupForKeyboard never moves drawers that are not keyboard-aware, so
                    // there is nothing to undo.
                    if (!(popup instanceof KeyboardAwarePopup) && (popup instanceof DrawerPopup)) {
                        // no translation
                    } else if (!(popup instanceof KeyboardAwarePopup) || KeyboardUtils.isFullScreenPopup(popup)) {
                        // Non-aware popups and full-screen keyboard-aware ones were shifted on
                        // their content view, so that view is reset.
                        popup.getPopupContentView().animate().translationY(0f).setInterpolator(new OvershootInterpolator(0.0f)).setDuration(200).start();
                    } else {
                        // Keyboard-aware popups that are not full screen were shifted on their
                        // impl view, so only that view is reset.
                        popup.getPopupImplView().animate().translationY(0f).setInterpolator(new OvershootInterpolator(0.0f)).setDuration(200).start();
                    }
                    PopupView.setKeyboardVisible(info.popup, false);
                } else {
                    KeyboardUtils.adjustPopupForKeyboard(keyboardHeight, info.popup);
                    PopupView.setKeyboardVisible(info.popup, true);
                }
            }
            PopupRegistry.lastHeight = keyboardHeight;
        }
    }
}
