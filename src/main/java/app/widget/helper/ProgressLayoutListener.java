/*
 * After each layout pass, recomputes a DownLoadProgressbar's fill offset from its current width.
 * The offset is proportional while progress is below the maximum, and equals the full usable width
 * once progress reaches it.
 */
package app.widget.helper;

import android.view.ViewTreeObserver;

import com.melvoto.caijixitong.view.DownLoadProgressbar;

public class ProgressLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final DownLoadProgressbar progressbar;

    public ProgressLayoutListener(DownLoadProgressbar progressbar) {
        this.progressbar = progressbar;
    }

    @Override
    public void onGlobalLayout() {
        if (DownLoadProgressbar.getCurrentProgress(progressbar) < DownLoadProgressbar.getMaxProgress(progressbar)) {
            // In integer math, progress 30 of max 100, width 320 and reserved 20 give 30 * 300 /
            // 100 = 90; multiplying before dividing keeps the result from truncating to zero.
            DownLoadProgressbar.setProgressOffset(progressbar, (DownLoadProgressbar.getCurrentProgress(progressbar) * (progressbar.getWidth() - DownLoadProgressbar.getReservedWidth(progressbar))) / DownLoadProgressbar.getMaxProgress(progressbar));
        } else {
            // At or above the maximum, the offset is clamped to the usable width, and no division
            // by the maximum takes place.
            DownLoadProgressbar.setProgressOffset(progressbar, progressbar.getWidth() - DownLoadProgressbar.getReservedWidth(progressbar));
        }
    }
}
