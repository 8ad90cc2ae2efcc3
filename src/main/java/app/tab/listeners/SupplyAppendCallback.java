/*
 * Appends the next page of supply results to getDataList and redraws. SupplyDataCallback is the
 * one that clears the list, stops the refresh and sets the total pages.
 */
package app.tab.listeners;

import com.melvoto.caijixitong.activity.supplyanddemandactivity.SupplyTabActivity;
import com.melvoto.caijixitong.bean.SellBean;

import app.base2.ResultCallback;

/**
 * 供应 Tab 分页加载更多的回调。onSuccess: addAll + notifyDataSetChanged。
 */
public class SupplyAppendCallback extends ResultCallback {

    public final SupplyTabActivity activity;

    public SupplyAppendCallback(SupplyTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object info) {
        // A result that is not a SellBean fails here with ClassCastException.
        SellBean data = (SellBean) info;
        SupplyTabActivity.getDataList(activity).addAll(data.listGqts.list);
        SupplyTabActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
