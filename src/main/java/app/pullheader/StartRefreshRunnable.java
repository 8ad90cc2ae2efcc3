/*
 * Starts a refresh on the given layout by setting loading to true, setting the state to PULL, and
 * then scrolling to the layout's trigger offset, in that order.
 */
package app.pullheader;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class StartRefreshRunnable implements Runnable {
    public final RefreshLayout layout;

    public StartRefreshRunnable(RefreshLayout layout) {
        this.layout = layout;
    }

    @Override public void run() {
        RefreshLayout.setLoading(this.layout, true);
        RefreshLayout.setStateOf(this.layout, RefreshState.PULL);
        RefreshLayout.getScroller(this.layout).scrollTo(RefreshLayout.getTriggerOffset(this.layout), 250);
    }
}
