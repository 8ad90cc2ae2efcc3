/*
 * Applies size caps to a popup container and its first child once their measured sizes are known,
 * then runs the optional finish callback. A cap of 0 means that side has no limit. The width cap
 * applies to the container. The height cap applies to the container, or to the child when the
 * container fills its parent or spans the screen plus the status bar.
 */
package app.popup.keyboard;

import android.view.View;
import android.view.ViewGroup;

public final class PopupSizeRunnable implements Runnable {
    public final ViewGroup parent;
    public final int width;
    public final int height;
    public final Runnable finishCallback;

    public PopupSizeRunnable(ViewGroup parent, int width, int height, Runnable finishCallback) {
        this.parent = parent;
        this.width = width;
        this.height = height;
        this.finishCallback = finishCallback;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams lpSelf = parent.getLayoutParams();
        // The parent must have a child at index 0.
        View child = parent.getChildAt(0);
        ViewGroup.LayoutParams lpChild = child.getLayoutParams();
        int width = parent.getMeasuredWidth();
        // A wrap-content child narrows the width to its own measured width. With a parent of 1080,
        // a child of 600 and a cap of 800, the result is 600.
        if (lpChild.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            width = Math.min(width, child.getMeasuredWidth());
        }
        if (this.width != 0) {
            lpSelf.width = Math.min(width, this.width);
        }
        int height = parent.getMeasuredHeight();
        // A match-parent child makes the container take the grandparent's measured height, so the
        // grandparent must be a ViewGroup.
        if (lpChild.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            ViewGroup container = (ViewGroup) parent.getParent();
            height = container.getMeasuredHeight();
            lpSelf.height = height;
        }
        if (this.height != 0 && (lpSelf.height != ViewGroup.LayoutParams.MATCH_PARENT)) {
            int pheight = KeyboardUtils.getScreenHeight(parent.getContext());
            // When the container is exactly the screen height plus the status bar, the child is
            // capped instead, so the container keeps covering the screen.
            if (lpSelf.height == pheight + KeyboardUtils.getStatusBarHeight()) {
                lpChild.height = Math.min(child.getMeasuredHeight(), this.height);
                child.setLayoutParams(lpChild);
            } else {
                lpSelf.height = Math.min(height, this.height);
            }
        } else if (this.height != 0) {
            lpChild.height = Math.min(child.getMeasuredHeight(), this.height);
            child.setLayoutParams(lpChild);
        }
        parent.setLayoutParams(lpSelf);
        // The callback runs only after the new params are set on the parent.
        if (finishCallback != null) {
            finishCallback.run();
        }
    }
}
