/*
 * Appends a later page of hot-tab results after the existing items and redraws them. Clearing,
 * stopping the refresh and setting total are left to HotDataCallback.
 */
package app.tab.listeners;

import com.melvoto.caijixitong.activity.supplyanddemandactivity.HotTabActivity;
import com.melvoto.caijixitong.bean.SellBean;

import app.base2.ResultCallback;

/**
 * 推荐 Tab 分页加载更多的回调。onSuccess: addAll + notifyDataSetChanged。
 */
public class HotAppendCallback extends ResultCallback {

    public final HotTabActivity activity;

    public HotAppendCallback(HotTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object info) {
        // An info object that is not a SellBean throws ClassCastException.
        SellBean data = (SellBean) info;
        HotTabActivity.getItems(activity).addAll(data.listGqts.list);
        HotTabActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
