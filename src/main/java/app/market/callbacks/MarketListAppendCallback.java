/*
 * Appends a page of results to MarketListActivity's list and tells the adapter to redraw. Unlike
 * MarketListQueryCallback, it neither clears the list nor checks a count, so each call adds rows
 * after the ones already shown.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.MarketListActivity;
import com.melvoto.caijixitong.bean.MarketBean;

import app.base2.ResultCallback;

public class MarketListAppendCallback extends ResultCallback {
    public final MarketListActivity activity;

    public MarketListAppendCallback(MarketListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        MarketBean marketBean = (MarketBean) data;
        MarketListActivity.getMarketList(this.activity).addAll(marketBean.list);
        MarketListActivity.getAdapter(this.activity).notifyDataSetChanged();
    }
}
