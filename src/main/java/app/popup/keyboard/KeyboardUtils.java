/*
 * Static helpers for screen metrics and popup layout, centred on keeping a focused EditText above
 * the soft keyboard. getKeyboardHeight turns the gap between the decor view's bottom and the
 * visible window frame into a keyboard height, keeping a small baseline in the shared
 * keyboardHeight field. adjustPopupForKeyboard finds the focused EditText, picks an upward offset
 * by popup type and animates either the content view or the impl view. postResize defers a size
 * cap to PopupSizeRunnable.
 */
package app.popup.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;

import app.popup.view.BottomPopup;
import app.popup.view.CenterPopup;
import app.popup.view.DrawerPopup;
import app.popup.view.PopupView;
import app.popup.view.SidePopup;
import app.popup.variant.KeyboardAwarePopup;
import app.popup.variant.PositionPopup;

import java.util.ArrayList;

public class KeyboardUtils {

    /**
     * Returns the default display height in pixels. adjustPopupForKeyboard uses it as the bottom
     * limit a focused field must stay above.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Needs an Activity context, or the cast fails. Only direct children of the decor view are
     * scanned for a visible one named navigationBarBackground. The result is true only if the
     * decor view's UI flags also leave navigation shown.
     */
    public static boolean hasNavigationBar(Context context) {
        Activity ct = (Activity) context;
        ViewGroup vp = (ViewGroup) ct.getWindow().getDecorView();
        boolean findView = false;
        for (int i = 0; i < vp.getChildCount(); i++) {
            View vi = vp.getChildAt(i);
            int id = vi.getId();
            if (id != View.NO_ID) {
                String name = ct.getResources().getResourceEntryName(id);
                if ("navigationBarBackground".equals(name) && vi.getVisibility() == View.VISIBLE) {
                    findView = true;
                    break;
                }
            }
        }
        if (findView) {
            int uiFLag = vp.getSystemUiVisibility();
            if ((uiFLag & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 3dp at density
     * 2.625 is 7.875, plus 0.5 gives 8.375, so 8 px.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Reads the platform dimen from system resources rather than measuring the window.
     */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return res.getDimensionPixelSize(id);
    }

    public static int getNavigationBarHeight() {
        Resources res = Resources.getSystem();
        int heightID = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no navigation_bar_height dimen.
        if (heightID != 0) {
            return res.getDimensionPixelSize(heightID);
        }
        return 0;
    }

    /**
     * 设置大小
     */
    public static void setViewSize(View view, int wid, int hei) {
        // Values at or below zero leave that side unchanged, so the negative MATCH_PARENT and
        // WRAP_CONTENT constants cannot be set here. When both values are ignored, the params are
        // not even reapplied.
        if (wid <= 0 && hei <= 0)
            return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (wid > 0) {
            lp.width = wid;
        }
        if (hei > 0) {
            lp.height = hei;
        }
        view.setLayoutParams(lp);
    }

    public static void postResize(final ViewGroup parent, final int width, final int height, final Runnable finished) {
        // Posting defers the resize to the parent's message queue, so PopupSizeRunnable reads the
        // measured sizes only after this call returns.
        parent.post(new PopupSizeRunnable(parent, width, height, finished));
    }

    public static boolean isPointInRect(float x, float y, Rect r) {
        // All four edges count as inside, unlike Rect.contains, which excludes the right and
        // bottom edges.
        return x >= r.left && x <= r.right && y >= r.top && y <= r.bottom;
    }

    /**
     * Despite its name, this holds the baseline gap seen while no keyboard is up, shared by every
     * caller. getKeyboardHeight subtracts it from later gaps.
     */
    public static int keyboardHeight;

    public static int getKeyboardHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // This gap spans the navigation bar area and, when the keyboard is open, the keyboard too.
        int diff = Math.abs(decorView.getBottom() - rect.bottom);
        // A gap no larger than the navigation bar counts as no keyboard and becomes the baseline.
        // For example, with a navigation bar of 126, a gap of 126 stores 126 and returns 0, and a
        // later gap of 900 returns 774.
        if (diff <= getNavigationBarHeight()) {
            keyboardHeight = diff;
            return 0;
        }
        return diff - keyboardHeight;
    }

    public static void adjustPopupForKeyboard(int keyboardHeight, PopupView popup) {
        // Popups whose info turns keyboard adjustment off are never moved.
        if (!popup.info.adjustForKeyboard) return;
        int editTextTop = 0;
        int editTextY = 0;
        ArrayList<EditText> edits = new ArrayList<>();
        // The first focused EditText in depth-first order is the one kept visible. With none
        // focused, editTextTop and editTextY stay 0.
        collectEditTexts(edits, popup);
        EditText focus = null;
        for (EditText edit : edits) {
            if (edit.isFocused()) {
                focus = edit;
                break;
            }
        }

        // The popup size is the content view's size, narrowed to the impl view's measured size
        // when there is one. The full-screen test and the CenterPopup math both use it.
        int height = popup.getPopupContentView().getHeight();
        int width = popup.getPopupContentView().getWidth();
        if (popup.getPopupImplView() != null) {
            height = Math.min(height, popup.getPopupImplView().getMeasuredHeight());
            width = Math.min(width, popup.getPopupImplView().getMeasuredWidth());
        }
        int maxHeight = getScreenHeight(popup.getContext());
        if (focus != null) {
            int[] xy = new int[2];
            focus.getLocationInWindow(xy);
            // These are window coordinates: editTextTop is the field's top, and editTextY becomes
            // its bottom.
            editTextY = xy[1];
            editTextTop = editTextY;
            editTextY += focus.getMeasuredHeight();
        }
        int dist = keyboardHeight;
        // Drawers that are not keyboard-aware stay where they are.
        if (!(popup instanceof KeyboardAwarePopup) && (popup instanceof DrawerPopup)) {
            return;
        }
        // Position popups, and popups sized to the full screen plus the status bar, need no shift
        // while the field's bottom plus the keyboard stays under the screen height, for example
        // 1000 + 800 < 2000.
        if ((popup instanceof PositionPopup || (width == getScreenWidth(popup.getContext()) && height == (getScreenHeight(popup.getContext()) + getStatusBarHeight()))) && editTextY + keyboardHeight < maxHeight) {
            return;
        }
        int offset = 0;
        if (popup instanceof PositionPopup) {
            // The shift equals how far the field's bottom sinks under the keyboard. A bottom of
            // 1500, keyboard of 800 and screen of 2000 gives 300.
            offset = editTextY + keyboardHeight - maxHeight;
            if (focus == null || offset <= 0) offset = 0;
        } else if (popup instanceof CenterPopup) {
            // Takes the free space below a vertically centred popup and subtracts it from the
            // keyboard height. A screen of 2000, popup of 1000 and status bar of 80 gives 540, and
            // a keyboard of 800 leaves 260. If that would push the field's top above 0, the shift
            // becomes the top less the status bar, so a top of 200 gives 120.
            int deltaY1 = (maxHeight - height + getStatusBarHeight()) / 2;
            deltaY1 = keyboardHeight - deltaY1;
            if (focus != null && editTextTop - deltaY1 < 0) {
                deltaY1 += editTextTop - deltaY1 - getStatusBarHeight();
            }
            offset = Math.max(0, deltaY1);
        } else if (popup instanceof BottomPopup) {
            // Bottom popups rise by the full keyboard height. When the field's top is above that
            // height, the rise is cut to the top less the status bar, so a keyboard of 800 and a
            // top of 500 give 420.
            offset = keyboardHeight;
            if (focus != null && editTextTop - keyboardHeight < 0) {
                offset += editTextTop - keyboardHeight - getStatusBarHeight();
            }
        } else if ((popup instanceof KeyboardAwarePopup && ((KeyboardAwarePopup) popup).fullScreen) || (popup instanceof SidePopup)) {
            // Full-screen keyboard-aware popups and side popups use the same overlap rule as
            // position popups.
            offset = editTextY + dist - maxHeight;
            if (focus == null || offset <= 0) offset = 0;
        } else if (popup instanceof KeyboardAwarePopup && !((KeyboardAwarePopup) popup).fullScreen) {
            // Keyboard-aware popups that are not full screen move their impl view instead, and
            // only when there is an overlap.
            offset = editTextY + dist - maxHeight;
            if (focus == null || offset <= 0) offset = 0;
            if (offset != 0) {
                popup.getPopupImplView().animate().translationY(-offset).setDuration(200).setInterpolator(new OvershootInterpolator(0f)).start();
            }
            return;
        }
        // A zero offset leaves an already moved content view where it is. KeyboardLayoutListener
        // resets it when the keyboard closes.
        if (offset == 0 && popup.getPopupContentView().getTranslationY() != 0) return;
        // A negative translation lifts the view. A tension of 0 makes the interpolator ease to the
        // target without passing it.
        popup.getPopupContentView().animate().translationY(-offset).setDuration(200).setInterpolator(new OvershootInterpolator(0f)).start();
    }

    public static boolean isFullScreenPopup(PopupView popup) {
        // KeyboardLayoutListener uses this to choose which view to reset.
        return popup instanceof KeyboardAwarePopup && ((KeyboardAwarePopup) popup).fullScreen;
    }

    /**
     * Static context read by DeferredPostTask.run.
     */
    public static Context appContext;

    public static void collectEditTexts(ArrayList<EditText> list, ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Only the EditText's own visibility is checked, so children of hidden containers are
            // still searched, in child order.
            if (child instanceof EditText && child.getVisibility() == View.VISIBLE) {
                list.add((EditText) child);
            } else if (child instanceof ViewGroup) {
                collectEditTexts(list, (ViewGroup) child);
            }
        }
    }
}
