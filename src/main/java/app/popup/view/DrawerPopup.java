package app.popup.view;

import android.content.Context;

/**
 * The popup kind sliding in as a drawer, as app.popup.keyboard tells them apart.
 */
public class DrawerPopup extends PopupView {

    public DrawerPopup(Context context) {
        super(context);
    }
}
