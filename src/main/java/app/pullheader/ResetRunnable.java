/*
 * When run, calls the layout's scroller with scrollTo, passing 0 as the first argument and 800 as
 * the second.
 */
package app.pullheader;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class ResetRunnable implements Runnable {
    public final RefreshLayout layout;

    public ResetRunnable(RefreshLayout layout) {
        this.layout = layout;
    }

    @Override public void run() {
        RefreshLayout.getScroller(this.layout).scrollTo(0, 800);
    }
}
