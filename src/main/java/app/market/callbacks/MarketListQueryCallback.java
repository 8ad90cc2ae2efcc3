/*
 * Handles the first page of a market query. It stops the refresh spinner and hides the list when
 * the count is zero. Otherwise it replaces the rows, records the page total, redraws and clears
 * the page flag to null.
 */
package app.market.callbacks;

import android.view.View;

import com.melvoto.caijixitong.activity.marketactivity.MarketListActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.MarketBean;

import app.base2.ResultCallback;
import common.util.CommonUtils;

public class MarketListQueryCallback extends ResultCallback {
    public final MarketListActivity activity;

    public MarketListQueryCallback(MarketListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // finishRefresh runs before the count check, so the spinner stops on the empty path as
        // well.
        MarketListActivity.getRefreshLayout(this.activity).finishRefresh();
        MarketBean marketBean = (MarketBean) data;
        if (marketBean.count == 0) {
            MarketListActivity.getRefreshLayout(this.activity).setVisibility(View.GONE);
            return;
        }
        MarketListActivity.getRefreshLayout(this.activity).setVisibility(View.VISIBLE);
        // The list is cleared before the new rows are added, so a refresh replaces the old rows
        // rather than appending to them.
        MarketListActivity.getMarketList(this.activity).clear();
        // The total comes from CommonUtils.getPageCount applied to the overall count, and
        // MarketListLoadMoreCallback checks against it before loading more.
        this.activity.totalPage = CommonUtils.getPageCount(marketBean.count);
        MarketListActivity.getMarketList(this.activity).addAll(marketBean.list);
        MarketListActivity.getAdapter(this.activity).notifyDataSetChanged();
        ((MyApplication) this.activity.getApplication()).setPageFlag(null);
    }
}
