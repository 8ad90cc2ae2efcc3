/*
 * Connects the pull-to-refresh gesture on MarketListActivity's RefreshLayout to the activity's
 * loadData, so each pull starts a fresh query.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.MarketListActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class MarketListRefreshCallback implements RefreshLayout.RefreshListener {
    public final MarketListActivity activity;

    public MarketListRefreshCallback(MarketListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        MarketListActivity.loadData(this.activity);
    }
}
