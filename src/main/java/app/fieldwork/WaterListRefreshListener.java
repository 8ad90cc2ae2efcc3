/*
 * Answers a pull-to-refresh on WaterFragment's layout by reloading page one through
 * loadFirstPageStatic, the same entry a successful delete uses.
 */
package app.fieldwork;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class WaterListRefreshListener implements RefreshLayout.RefreshListener {
    public final WaterFragment fragment;

    public WaterListRefreshListener(WaterFragment waterFragment) {
        this.fragment = waterFragment;
    }

    @Override public void onRefresh() {
        WaterFragment.loadFirstPageStatic(fragment);
    }
}
