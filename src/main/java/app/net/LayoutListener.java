/*
 * Forwards each global layout pass of the watched view tree to ResizeHelper.adjustLayout, which
 * decides whether to resize.
 */
package app.net;

import android.view.ViewTreeObserver;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final ResizeHelper layoutHelper;

    public LayoutListener(ResizeHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }
    @Override
    public void onGlobalLayout() {
        layoutHelper.adjustLayout();
    }
}
