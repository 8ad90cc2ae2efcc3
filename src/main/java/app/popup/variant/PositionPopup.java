package app.popup.variant;

import android.content.Context;

import app.popup.view.PopupView;

/**
 * The popup kind shown at a given position on the screen.
 */
public class PositionPopup extends PopupView {

    public PositionPopup(Context context) {
        super(context);
    }
}
