/*
 * Connects pull-to-refresh on the governance list to GovernListActivity.reloadFirstPage, the same
 * reload used after a search and after a successful delete.
 */
package app.govern.callback;

import com.melvoto.caijixitong.activity.governactivity.GovernListActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class GovernRefreshListener implements RefreshLayout.RefreshListener {
    public final GovernListActivity activity;

    public GovernRefreshListener(GovernListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        GovernListActivity.reloadFirstPage(activity);
    }
}
