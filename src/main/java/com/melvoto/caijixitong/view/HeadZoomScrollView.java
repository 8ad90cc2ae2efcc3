/*
 * Stretches a header while the user drags down from the top of a scroll view. onFinishInflate
 * picks the header view. onTouchEvent records its resting size, turns downward drag into extra
 * pixels and hands them to applyZoom, which rewrites the header's layout params. On release a
 * ValueAnimator runs from the current extra width back to 0, and a HeadZoomAnimListener gets each
 * frame. zoomView, the resting size, firstY and scaling are the state that carries across touch
 * events.
 */
package com.melvoto.caijixitong.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.widget.helper.HeadZoomAnimListener;

/**
 * The scroll view with a stretching header: pulled down at the top, the
 * first view of its content grows; on release it animates back (HeadZoomAnimListener).
 */
public class HeadZoomScrollView extends ScrollView {
    /**
     * The view that stretches; when it is null, every touch goes straight to the normal scroll
     * handling.
     */
    public View zoomView;
    public int zoomViewWidth;
    public int zoomViewHeight;
    /**
     * The finger Y at which the stretch started; the drag distance is measured from it.
     */
    public float firstY;
    /**
     * True from the first move at the top until release; while it is true, moves resize the header
     * instead of scrolling.
     */
    public boolean scaling;

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header must be the first child of the scroll view's single ViewGroup child; any
        // other layout leaves zoomView null.
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            if (content.getChildCount() > 0) {
                zoomView = content.getChildAt(0);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView != null) {
            // The size is captured on the first touch because measured sizes are 0 before the
            // first measure pass, and once set it stays as the resting size.
            if (zoomViewWidth <= 0 || zoomViewHeight <= 0) {
                zoomViewWidth = zoomView.getMeasuredWidth();
                zoomViewHeight = zoomView.getMeasuredHeight();
            }
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (!scaling) {
                        // A stretch can only begin when the content is scrolled to the very top;
                        // otherwise the move scrolls as usual.
                        if (getScrollY() != 0) {
                            break;
                        }
                        // firstY is reset on each move until scaling begins, so the first move at
                        // the top starts a stretch of 0 pixels.
                        firstY = ev.getY();
                    }
                    // Only 40% of the finger travel is applied, for resistance: a 100 px drag
                    // widens the header by 40 px.
                    int distance = (int) ((ev.getY() - firstY) * 0.4f);
                    if (distance < 0) {
                        // Dragging back above firstY does not shrink the header below its resting
                        // size; that move goes to normal scrolling.
                        break;
                    }
                    scaling = true;
                    applyZoom(this, distance);
                    // Consuming the move stops the scroll view from scrolling while the header
                    // stretches.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (scaling) {
                        scaling = false;
                        // The animation starts at the current extra width, for example 1120
                        // measured against 1080 resting gives 40, and runs to 0 over 200 ms.
                        ValueAnimator animator = ValueAnimator.ofFloat(zoomView.getMeasuredWidth() - zoomViewWidth, 0f).setDuration(200);
                        animator.addUpdateListener(new HeadZoomAnimListener(this));
                        animator.start();
                    }
                    // After the release the event still reaches super, so the scroll view finishes
                    // its own gesture handling.
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Widens the header by zoom pixels and keeps its aspect ratio.
     */
    public static void applyZoom(HeadZoomScrollView view, float zoom) {
        // This guard skips resizing until the resting size is known, which also prevents a
        // division by zero width below.
        if (view.zoomViewWidth <= 0 || view.zoomViewHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = view.zoomView.getLayoutParams();
        lp.width = (int) (view.zoomViewWidth + zoom);
        // The height grows by the same ratio as the width: 1080 by 600 with zoom 108 gives 1188 by
        // 660. The float zoom keeps the ratio from being cut to an integer.
        lp.height = (int) (view.zoomViewHeight * ((view.zoomViewWidth + zoom) / view.zoomViewWidth));
        // Setting the params again is what triggers a new layout with the changed size.
        view.zoomView.setLayoutParams(lp);
    }
}
