/*
 * Fetches the next page of MarketListActivity when the list view asks for more rows.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.MarketListActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

import common.util.CommonUtils;

public class MarketListLoadMoreCallback implements ListViewUtils.OnLoadMoreListener {
    public final MarketListActivity activity;

    public MarketListLoadMoreCallback(MarketListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // currentPage takes the old nextPage, and nextPage then moves up by one; with nextPage at
        // 2, currentPage becomes 2 and nextPage becomes 3.
        activity.currentPage = activity.nextPage++;
        // only load the next page while pages remain
        if (CommonUtils.hasNextPage(this.activity.currentPage, this.activity.totalPage)) {
            this.activity.loadPage();
        }
    }
}
