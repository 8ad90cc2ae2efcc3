/*
 * Draws a download bar with its percentage from two long values. setMaxValue and setCurrentValue
 * store a value, then ask for a layout pass and a redraw. The layout pass lets the global layout
 * listener registered in the constructor run. onDraw paints the grey track, the green fill up to
 * progressOffset and the percent text in the reserved strip. The static accessors let code that
 * holds only the view read the progress values and the reserved width, and set progressOffset.
 */
package com.melvoto.caijixitong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.widget.helper.ProgressLayoutListener;

/**
 * The download progress bar of the update dialog: a bar filled up to the
 * current value, with the percentage drawn in the space kept free at its right end. The filled
 * width is recomputed after each layout pass (ProgressLayoutListener).
 */
public class DownLoadProgressbar extends View {
    /**
     * The default of 100 keeps the percent well defined before setMaxValue is first called.
     */
    public long maxProgress = 100;
    public long currentProgress;
    /**
     * progressOffset is the right end of the green fill in pixels. In this class it changes only
     * through setProgressOffset; until then it is 0 and no fill shows.
     */
    public float progressOffset;
    /**
     * The width in pixels kept free at the right end for the percent text: 48 dp, so 96 px at
     * density 2.
     */
    public int reservedWidth;
    /**
     * Both paints are built once and reused by every onDraw, so drawing allocates no paints.
     */
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DownLoadProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Scaling by density keeps the strip and the text the same physical size on every screen.
        reservedWidth = (int) (48 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        // The listener gets this view, so it can run after each layout pass that the setters below
        // trigger.
        getViewTreeObserver().addOnGlobalLayoutListener(new ProgressLayoutListener(this));
    }

    public void setMaxValue(long max) {
        this.maxProgress = max;
        // requestLayout is what causes a new layout pass, and with it the listener callback;
        // invalidate alone would only redraw and would leave progressOffset as it was.
        requestLayout();
        invalidate();
    }

    public void setCurrentValue(long current) {
        this.currentProgress = current;
        // Same order as setMaxValue: store the value, then lay out again and redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar is a third of the view height, centred vertically: height 30 gives barHeight 10
        // and top 10.
        float barHeight = getHeight() / 3f;
        float top = (getHeight() - barHeight) / 2;
        // The track ends before the reserved strip: width 500 and reservedWidth 96 give barEnd
        // 404.
        float barEnd = getWidth() - reservedWidth;
        barPaint.setColor(Color.LTGRAY);
        // A corner radius of half the bar height gives fully rounded ends.
        canvas.drawRoundRect(new RectF(0, top, barEnd, top + barHeight), barHeight / 2, barHeight / 2, barPaint);
        barPaint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
        // The fill is drawn over the track with the same radius, so it lines up with the track's
        // rounded start.
        canvas.drawRoundRect(new RectF(0, top, progressOffset, top + barHeight), barHeight / 2, barHeight / 2, barPaint);
        // Integer percent, capped at 100; 512 of 2048 gives 51200 / 2048 = 25. A max of 0 shows 0
        // instead of dividing by zero.
        long percent = maxProgress > 0 ? Math.min(100, currentProgress * 100 / maxProgress) : 0;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The text starts an eighth of the strip after the track (12 px when the strip is 96 px).
        // Because ascent is negative, subtracting half of ascent plus descent from the mid-height
        // centres the text vertically.
        canvas.drawText(percent + "%", barEnd + reservedWidth / 8f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }

    /**
     * Static read of currentProgress for code that holds only the view.
     */
    public static long getCurrentProgress(DownLoadProgressbar bar) {
        return bar.currentProgress;
    }

    public static long getMaxProgress(DownLoadProgressbar bar) {
        return bar.maxProgress;
    }

    /**
     * Gives outside code the strip width, which it needs to find the track length as the width
     * minus the strip.
     */
    public static int getReservedWidth(DownLoadProgressbar bar) {
        return bar.reservedWidth;
    }

    /**
     * The only setter for the fill end. It does not invalidate the view, so the new value shows on
     * the next draw.
     */
    public static void setProgressOffset(DownLoadProgressbar bar, float offset) {
        bar.progressOffset = offset;
    }
}
