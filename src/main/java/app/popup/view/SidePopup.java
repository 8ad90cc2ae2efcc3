package app.popup.view;

import android.content.Context;

/**
 * The popup kind attached to one side of the screen, as app.popup.keyboard tells them apart.
 */
public class SidePopup extends PopupView {

    public SidePopup(Context context) {
        super(context);
    }
}
