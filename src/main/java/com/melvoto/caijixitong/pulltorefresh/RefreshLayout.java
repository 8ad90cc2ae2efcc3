/*
 * A pull-to-refresh container. It lays out one content child over the padded area and a header
 * view just above it, and shifts both down by offset. dispatchTouchEvent turns vertical drags into
 * movePull calls, which damp the move, shift both views and step the state through RESET, PULL,
 * LOADING and COMPLETE, calling the RefreshListener when LOADING starts. On release,
 * startScrollBack drives the AutoScroller, which replays the Scroller's per-frame deltas through
 * the same movePull. finishRefresh ends a load. triggerOffset comes from the header's first
 * measured height.
 */
package com.melvoto.caijixitong.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Scroller;

import androidx.core.view.ViewCompat;

import app.pullheader.PullHeader;
import app.pullheader.QqHeaderView;
import app.pullheader.RefreshState;
import app.pullheader.ResetRunnable;
import app.pullheader.StartRefreshRunnable;

import com.melvoto.caijixitong.R;

public class RefreshLayout extends ViewGroup {


    private static final String TAG = "RefreshLayout";

    /**
     * Animates the pull offset. It runs a Scroller from 0 toward a relative distance and feeds
     * each frame's change in Y into movePull, so animated and finger-driven moves share one state
     * machine.
     */
    public class AutoScroller implements Runnable {

        public Scroller scroller;
        /**
         * Y reached on the previous frame. Only differences are passed on, so stopScroll resets it
         * to 0 for the next run.
         */
        public int lastScrollY;

        public AutoScroller() {
            scroller = new Scroller(RefreshLayout.this.getContext());
        }

        public static void stopScrollOf(AutoScroller autoScroller) {
            autoScroller.stopScroll();
        }

        @Override
        public void run() {
            // Re-posts itself each frame until the Scroller ends. On the final frame
            // finishLoadingIfPending gets true and so does nothing.
            boolean finished = !scroller.computeScrollOffset() || scroller.isFinished();
            if (!finished) {
                int currentY = scroller.getCurrY();
                int offset = currentY - lastScrollY;
                lastScrollY = currentY;
                movePull(offset);
                post(this);
                finishLoadingIfPending(RefreshLayout.this, false);
            } else {
                stopScroll();
                finishLoadingIfPending(RefreshLayout.this, true);
            }
        }

        /**
         * Takes an absolute target offset and turns it into a distance from the current offset.
         * For example, offset 300 and target 150 scroll by -150, and movePull then gets negative
         * deltas. A zero distance starts nothing.
         */
        public void scrollTo(int destScrollY, int duration) {
            destScrollY = destScrollY - offset;
            // Stopping first cancels any queued frame, so two animations never drive movePull at
            // the same time.
            stopScroll();
            if (destScrollY == 0) {
                return;
            }
            scroller.startScroll(0, 0, 0, destScrollY, duration);
            post(this);
        }

        public final void stopScroll() {
            removeCallbacks(this);
            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
            }
            lastScrollY = 0;
        }
    }

    /**
     * All of these fields are public so that helper classes can reach them. offset is the
     * content's current top, and prevOffset is its value before the last move.
     */
    public AutoScroller scroller;
    public int activePointerId;
    public float downY, lastY;
    public int prevOffset;
    public MotionEvent lastEvent;
    public boolean pressed;
    public View header, content;
    public int offset;
    public int headerHeight;
    public int triggerOffset, loadOffset;
    /**
     * When set through setLoading, the next animation frame switches to LOADING. ACTION_DOWN
     * clears it.
     */
    public boolean loadPending;
    public RefreshState state = RefreshState.RESET;
    public boolean beingDragged;
    public int touchSlop;
    public RefreshListener refreshListener;
    public boolean measured;
    public boolean cancelSent;
    /**
     * resetRunnable is posted 500 ms after finishRefresh, and ACTION_DOWN removes both runnables,
     * so a touch during that delay keeps the header where it is.
     */
    public Runnable resetRunnable = new ResetRunnable(this);
    public Runnable hideRunnable = new StartRefreshRunnable(this);

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new AutoScroller();
        // The default header is an ImageView, not a PullHeader, so setState and movePull skip the
        // header updates until a PullHeader is set.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.banner_bg);
        imageView.setBackgroundColor(Color.BLACK);
        setRefreshHeader(imageView);
    }

    /**
     * Caches the first child that is not the header. Once content is set, later children are
     * ignored.
     */
    public final void findContentView() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!child.equals(header)) {
                    content = child;
                    break;
                }
            }
        }
    }

    /**
     * Moves header and content together so the header stays attached above the content. offset is
     * then re-read from the content's top, not summed, and prevOffset keeps the old value for the
     * header's updateState.
     */
    private void setTargetOffsetTopAndBottom(int delta) {
        if (delta == 0) {
            return;
        }
        content.offsetTopAndBottom(delta);
        header.offsetTopAndBottom(delta);
        prevOffset = offset;
        offset = content.getTop();
        invalidate();
    }

    /**
     * While LOADING, the view only comes back down to triggerOffset so the header stays visible,
     * and it stays put if already at or below it. In any other state it returns fully to 0. If it
     * passes the trigger on the way down while in PULL, movePull switches to LOADING there.
     */
    public final void startScrollBack() {
        if (state == RefreshState.LOADING) {
            if (offset > triggerOffset) {
                scroller.scrollTo(triggerOffset, 250);
            }
        } else {
            scroller.scrollTo(0, 800);
        }
    }

    /**
     * If the header is already hidden it resets at once. If a finger is still down, no reset is
     * posted: the release scrolls back to 0 in COMPLETE, and movePull resets the state when it
     * reaches 0.
     */
    public void finishRefresh() {
        setState(RefreshState.COMPLETE);
        if (offset == 0) {
            setState(RefreshState.RESET);
        } else if (!pressed) {
            postDelayed(resetRunnable, 500);
        }
    }

    /**
     * Works in dispatchTouchEvent rather than onInterceptTouchEvent, so this layout sees every
     * event, even those a child would consume. Children still get each event unless a pull move
     * returns early.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!isEnabled() || content == null) {
            return super.dispatchTouchEvent(event);
        }
        int actionMasked = event.getActionMasked();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN: {
                Log.e(TAG, "ACTION_DOWN");
                // Every DOWN resyncs the offsets, stops any scroll animation and pending
                // runnables, and returns true so the rest of the gesture is delivered here.
                activePointerId = event.getPointerId(0);
                loadPending = false;
                pressed = true;
                cancelSent = false;
                beingDragged = false;
                prevOffset = offset;
                offset = content.getTop();
                event.getX(0);
                downY = lastY = event.getY(0);
                AutoScroller.stopScrollOf(scroller);
                removeCallbacks(resetRunnable);
                removeCallbacks(hideRunnable);
                super.dispatchTouchEvent(event);
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (activePointerId == -1) {
                    Log.e(TAG, "Got ACTION_MOVE event but don't have an active pointer id.");
                    return super.dispatchTouchEvent(event);
                }
                lastEvent = event;
                float x = event.getX(event.findPointerIndex(activePointerId));
                float y = event.getY(event.findPointerIndex(activePointerId));
                // Halving the finger movement gives drag resistance. For example, a 40 px finger
                // move becomes a pull of 20 before movePull's damping.
                float offsetY = (y - lastY) * 0.5f;
                lastY = y;
                // Dragging starts only once the finger has moved more than touchSlop from the DOWN
                // point, so taps and small jitters still reach the children.
                if (!beingDragged && Math.abs(y - downY) > touchSlop) {
                    beingDragged = true;
                }
                if (beingDragged) {
                    boolean down = offsetY > 0;
                    boolean canScrollUp = canChildScrollUp();
                    boolean up = !down;
                    boolean moved = offset > 0;
                    // Pulls when moving down while the content is at its top, or moving up while
                    // the header is still showing. Returning true keeps these moves away from the
                    // children.
                    if ((down && !canScrollUp) || (up && moved)) {
                        movePull(offsetY);
                        return true;
                    }
                }
                return super.dispatchTouchEvent(event);
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release or cancel, a shown header animates back. Clearing activePointerId
                // makes later MOVE events without a DOWN pass straight through.
                pressed = false;
                if (offset > 0) {
                    startScrollBack();
                }
                activePointerId = -1;
                return super.dispatchTouchEvent(event);
            // If the tracked finger lifts, tracking moves to the other of the first two pointers.
            // lastY is then re-read so the next MOVE measures from that finger and does not jump.
            case MotionEvent.ACTION_POINTER_UP:
                int actionIndex = event.getActionIndex();
                if (event.getPointerId(actionIndex) == activePointerId) {
                    int newIndex = actionIndex == 0 ? 1 : 0;
                    lastY = event.getY(newIndex);
                    event.getX(newIndex);
                    activePointerId = event.getPointerId(newIndex);
                }
                lastY = event.getY(event.findPointerIndex(activePointerId));
                event.getX(event.findPointerIndex(activePointerId));
                return super.dispatchTouchEvent(event);
            // A new finger takes over tracking, and lastY is reset to its position so the pull
            // continues from where it landed.
            case MotionEvent.ACTION_POINTER_DOWN:
                actionIndex = event.getActionIndex();
                if (actionIndex < 0) {
                    Log.e(TAG, "Got ACTION_POINTER_DOWN event but have an invalid action index.");
                    return super.dispatchTouchEvent(event);
                }
                event.getX(actionIndex);
                lastY = event.getY(actionIndex);
                lastEvent = event;
                activePointerId = event.getPointerId(actionIndex);
                return super.dispatchTouchEvent(event);
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The parameter shadows the field: offset is the requested delta, and this.offset is the
     * current position. Rounding can turn small animation steps into 0, which returns early.
     */
    public final void movePull(float offset) {
        int delta = Math.round(offset);
        if (delta == 0) return;

        // Once a pressed pull has the header showing, children get one synthetic ACTION_CANCEL
        // built from the last event so they drop the gesture. cancelSent limits this to once per
        // DOWN.
        if (!cancelSent && pressed && this.offset > 0) {
            if (lastEvent != null) {
                MotionEvent event = MotionEvent.obtain(this.lastEvent);
                event.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(event);
            }
            cancelSent = true;
        }

        int destOffset = Math.max(0, this.offset + delta);
        int total = triggerOffset * 2;
        // target is the distance past the trigger in trigger units, capped between 0 and 2, and
        // extraMove = target - (target/2)^2. With trigger 150, offset 300 and delta 10, target is
        // about 1.067, extraMove about 0.782, and the delta becomes 2. At three times the trigger,
        // extraMove reaches 1 and downward moves stop.
        float target = Math.max(0, Math.min(destOffset - triggerOffset, total) / (float) triggerOffset);
        float tensionSlingshotPercent = target / 2f;
        float extraMove = (float) (target - Math.pow(tensionSlingshotPercent, 2.0));
        // damp downward pulls the further the header is past the trigger offset
        if (delta > 0) {
            delta = (int) ((1.0f - extraMove) * delta);
            destOffset = Math.max(0, this.offset + delta);
        }
        // Leaving 0 from RESET starts PULL. Getting back to 0 from PULL or COMPLETE resets, but
        // LOADING is kept.
        if (this.state == RefreshState.RESET && this.offset == 0 && destOffset > 0) {
            setState(RefreshState.PULL);
        }
        if (this.offset > 0 && destOffset <= 0) {
            if (this.state == RefreshState.PULL || this.state == RefreshState.COMPLETE) {
                setState(RefreshState.RESET);
            }
        }
        // LOADING starts only while no finger is down, i.e. during the scroll back, when the
        // offset crosses the trigger going up. The delta is then cut to land exactly on it. For
        // example, offset 160, trigger 150 and delta -20 give dest 140, so the delta becomes -10.
        if (state == RefreshState.PULL && !pressed) {
            if (this.offset > triggerOffset && destOffset <= triggerOffset) {
                AutoScroller.stopScrollOf(scroller);
                this.setState(RefreshState.LOADING);
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
                delta += triggerOffset - destOffset;
            }
        }
        setTargetOffsetTopAndBottom(delta);
        if (header instanceof PullHeader) {
            ((QqHeaderView) header).updateState(prevOffset, this.offset, triggerOffset, pressed, state);
        }
    }

    /**
     * Static access to members for code outside the class. setLoading returns the value it stored.
     */
    public static void movePullOf(RefreshLayout layout, float offset) {
        layout.movePull(offset);
    }

    /**
     * Called every animation frame with false and once at the end with true. Only a false call
     * with loadPending set starts loading and scrolls back toward the trigger.
     */
    public static void finishLoadingIfPending(RefreshLayout owner, boolean finished) {
        if (owner.loadPending && !finished) {
            owner.loadPending = false;
            owner.setState(RefreshState.LOADING);
            if (owner.refreshListener != null) {
                owner.refreshListener.onRefresh();
            }
            owner.startScrollBack();
        }
    }

    public static void setStateOf(RefreshLayout layout, RefreshState state) {
        layout.setState(state);
    }

    public static boolean setLoading(RefreshLayout owner, boolean loadPending) {
        owner.loadPending = loadPending;
        return loadPending;
    }

    public static int getOffset(RefreshLayout layout) {
        return layout.offset;
    }

    public static AutoScroller getScroller(RefreshLayout layout) {
        return layout.scroller;
    }

    public static int getTriggerOffset(RefreshLayout layout) {
        return layout.triggerOffset;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        if (getChildCount() == 0) {
            return;
        }
        if (this.content == null) {
            findContentView();
        }
        if (content == null) {
            return;
        }
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingRight = getPaddingRight();
        final int paddingBottom = getPaddingBottom();
        View child = content;
        final int childLeft = paddingLeft;
        final int childTop = paddingTop + offset;
        final int childWidth = width - paddingLeft - paddingRight;
        final int childHeight = height - paddingTop - paddingBottom;
        child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        int headerWidth = header.getMeasuredWidth();
        child = header;
        final int tWidth = headerWidth / 2;
        child.layout(width / 2 - tWidth, -headerHeight + offset, width / 2 + tWidth, offset);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.content == null) {
            findContentView();
        }
        if (content == null) {
            return;
        }
        int size = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        content.measure(MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        measureChild(header, widthMeasureSpec, heightMeasureSpec);
        if (!measured) {
            measured = true;
            this.headerHeight = header.getMeasuredHeight();
            this.triggerOffset = headerHeight;
            loadOffset = loadOffset == 0 ? triggerOffset * 3 : loadOffset;
        }
    }

    /**
     * The state is always stored. Header views change only for a PullHeader, and PULL leaves them
     * as they are, since movePull passes per-move updates to updateState.
     */
    public final void setState(RefreshState state) {
        this.state = state;
        View view = header instanceof PullHeader ? header : null;
        QqHeaderView pullHeaderView = (QqHeaderView) view;
        if (pullHeaderView == null) {
            return;
        }
        switch (state) {
            case RESET:
                pullHeaderView.textView.setText(pullHeaderView.getResources().getText(R.string.qq_header_reset));
                pullHeaderView.successView.setVisibility(View.INVISIBLE);
                pullHeaderView.arrowView.setVisibility(View.VISIBLE);
                pullHeaderView.arrowView.clearAnimation();
                pullHeaderView.loadingView.setVisibility(View.INVISIBLE);
                pullHeaderView.loadingView.clearAnimation();
                break;
            case PULL:
                break;
            case LOADING:
                pullHeaderView.arrowView.setVisibility(View.INVISIBLE);
                pullHeaderView.loadingView.setVisibility(View.VISIBLE);
                pullHeaderView.textView.setText(pullHeaderView.getResources().getText(R.string.qq_header_refreshing));
                pullHeaderView.arrowView.clearAnimation();
                pullHeaderView.loadingView.startAnimation(pullHeaderView.rotateInfiniteAnimation);
                break;
            case COMPLETE:
                pullHeaderView.loadingView.setVisibility(View.INVISIBLE);
                pullHeaderView.loadingView.clearAnimation();
                pullHeaderView.successView.setVisibility(View.VISIBLE);
                pullHeaderView.textView.setText(pullHeaderView.getResources().getText(R.string.qq_header_completed));
                break;
        }

    }

    /**
     * Null and the current header are ignored. A new header without layout params gets full width
     * and wrapped height before it replaces the old one.
     */
    public void setRefreshHeader(View header) {
        if (header != null && header != this.header) {

            removeView(this.header);
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            this.header = header;
            addView(this.header);
        }
    }

    // true while the content can still scroll up, i.e. is not at its top
    public boolean canChildScrollUp() {
        int sdkInt = Build.VERSION.SDK_INT;
        return ViewCompat.canScrollVertically(content, -1);
    }


    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }


    /**
     * Called when a pull is released past the trigger, or when a pending load starts.
     * finishRefresh ends it.
     */
    public interface RefreshListener {

        void onRefresh();
    }

}
