package app.popup.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The base view of the popups that app.popup.keyboard moves above the soft
 * keyboard: a frame holding the popup content as its first child.
 */
public class PopupView extends FrameLayout {
    public PopupInfo info;
    public boolean keyboardVisible;

    public PopupView(Context context) {
        super(context);
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public View getPopupImplView() {
        return getPopupContentView();
    }

    public static void setKeyboardVisible(PopupView popup, boolean visible) {
        popup.keyboardVisible = visible;
    }
}
