/*
 * Handles the first or refreshed page of hot-tab results. It stops the refresh indicator, then
 * either hides the list when the count is zero, or swaps in the new items and sets the total that
 * HotLoadMoreListener compares pages against.
 */
package app.tab.listeners;

import android.view.View;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.supplyanddemandactivity.HotTabActivity;
import com.melvoto.caijixitong.bean.SellBean;

import app.base2.ResultCallback;

/**
 * 推荐 Tab 首次加载数据的回调。
 * onSuccess: 结束刷新；若 {@code SellBean.listGqts.count == 0} 则隐藏列表，否则显示、清空原数据、
 * 更新总数、addAll + notifyDataSetChanged。
 */
public class HotDataCallback extends ResultCallback {

    public final HotTabActivity activity;

    public HotDataCallback(HotTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object info) {
        // This is placed before the early return so the spinner also stops on an empty result.
        HotTabActivity.getRefreshLayout(activity).finishRefresh();
        SellBean data = (SellBean) info;
        if (data.listGqts.count == 0) {
            // An empty result keeps the old items and total and only hides the view.
            HotTabActivity.getRefreshLayout(activity).setVisibility(View.GONE);
            return;
        }
        HotTabActivity.getRefreshLayout(activity).setVisibility(View.VISIBLE);
        // Without this clear, a pull-to-refresh would append page one again below the old rows.
        HotTabActivity.getItems(activity).clear();
        activity.total = CommonUtils.getPageCount(data.listGqts.count);
        HotTabActivity.getItems(activity).addAll(data.listGqts.list);
        HotTabActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
