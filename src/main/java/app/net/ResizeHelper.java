/*
 * Shrinks an activity's root content view while the soft keyboard is up and restores it
 * afterwards. A global layout listener calls adjustLayout, which compares the window's visible
 * bottom with the last value seen.
 */
package app.net;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class ResizeHelper {

    public View contentView;
    public int previousBottom;
    public FrameLayout.LayoutParams contentParams;


    public ResizeHelper(Activity activity) {
        FrameLayout content = (FrameLayout) activity
                .findViewById(android.R.id.content);
        // Needs setContentView to have run first, because getChildAt(0) is null when content has
        // no child.
        contentView = content.getChildAt(0);
        ViewTreeObserver vto = contentView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new LayoutListener(this));
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public final void adjustLayout() {
        Rect visibleDisplayFrame = new Rect();
        // retrieve visible rectangle inside window
        contentView.getWindowVisibleDisplayFrame(visibleDisplayFrame);
        int bottom = visibleDisplayFrame.bottom;
        // previousBottom starts at 0, so the first layout pass always sets a height.
        if (bottom != previousBottom) {
            int fullHeight = contentView.getRootView().getHeight();
            int keyboardHeight = fullHeight - bottom;
            // The loosely coupled heuristic here is that the keyboard is taking up at least a quarter of the screen
            if (keyboardHeight > (fullHeight/4)) {
                contentParams.height = fullHeight - keyboardHeight;
            } else {
                contentParams.height = fullHeight;
            }
            contentView.requestLayout();
            previousBottom = bottom;
        }
    }
}
