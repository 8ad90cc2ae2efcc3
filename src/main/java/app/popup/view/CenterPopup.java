package app.popup.view;

import android.content.Context;

/**
 * The popup kind shown in the middle of the screen, as app.popup.keyboard tells them apart.
 */
public class CenterPopup extends PopupView {

    public CenterPopup(Context context) {
        super(context);
    }
}
