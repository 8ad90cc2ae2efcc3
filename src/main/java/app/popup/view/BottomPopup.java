package app.popup.view;

import android.content.Context;

/**
 * The popup kind shown at the bottom of the screen, as app.popup.keyboard tells them apart.
 */
public class BottomPopup extends PopupView {

    public BottomPopup(Context context) {
        super(context);
    }
}
