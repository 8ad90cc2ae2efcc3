/*
 * Handles the first or refreshed page of supply results. It stops the refresh indicator, then
 * either hides the list when nothing matched, or replaces the data and stores totalPages through
 * setTotalPages for SupplyLoadMoreListener to test against.
 */
package app.tab.listeners;

import android.view.View;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.supplyanddemandactivity.SupplyTabActivity;
import com.melvoto.caijixitong.bean.SellBean;

import app.base2.ResultCallback;

/**
 * 供应 Tab 首次加载数据的回调。
 * onSuccess: 结束刷新；若 {@code SellBean.listGqts.count == 0} 则隐藏列表，否则显示、清空原数据、
 * 更新 totalPages、addAll + notifyDataSetChanged。
 */
public class SupplyDataCallback extends ResultCallback {

    public final SupplyTabActivity activity;

    public SupplyDataCallback(SupplyTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object info) {
        // Finishing the refresh before the count check stops the spinner in both branches.
        SupplyTabActivity.getRefreshLayout(activity).finishRefresh();
        SellBean data = (SellBean) info;
        if (data.listGqts.count == 0) {
            // With a zero count the old rows and totalPages stay untouched, only hidden from view.
            SupplyTabActivity.getRefreshLayout(activity).setVisibility(View.GONE);
            return;
        }
        SupplyTabActivity.getRefreshLayout(activity).setVisibility(View.VISIBLE);
        // The list is emptied first so a refresh replaces the rows rather than adding a second
        // copy.
        SupplyTabActivity.getDataList(activity).clear();
        SupplyTabActivity.setTotalPages(activity, CommonUtils.getPageCount(data.listGqts.count));
        SupplyTabActivity.getDataList(activity).addAll(data.listGqts.list);
        SupplyTabActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
