/*
 * Appends a later page of demand results after the items already shown and redraws the list.
 * Unlike DemandDataCallback, it neither clears items, stops the refresh nor updates total.
 */
package app.tab.listeners;

import com.melvoto.caijixitong.activity.supplyanddemandactivity.DemandTabActivity;
import com.melvoto.caijixitong.bean.SellBean;

import app.base2.ResultCallback;

/**
 * 需求 Tab 分页加载更多的回调。onSuccess: addAll + notifyDataSetChanged。
 */
public class DemandAppendCallback extends ResultCallback {

    public final DemandTabActivity activity;

    public DemandAppendCallback(DemandTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object info) {
        // An info object that is not a SellBean throws ClassCastException here.
        SellBean data = (SellBean) info;
        DemandTabActivity.getItems(activity).addAll(data.listGqts.list);
        DemandTabActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
