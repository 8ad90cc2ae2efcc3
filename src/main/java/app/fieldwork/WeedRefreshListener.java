/*
 * Pull-to-refresh handler that calls WeedFragment.refreshList, the same call that the delete and
 * search callbacks make.
 */
package app.fieldwork;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class WeedRefreshListener implements RefreshLayout.RefreshListener {
    public final WeedFragment fragment;

    public WeedRefreshListener(WeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        WeedFragment.refreshList(fragment);
    }
}
