/*
 * Handles a fresh load of ManaDataActivity's data. It stops the refresh indicator, then either
 * hides the list when the count is zero or replaces the rows, recomputes totalPage from the count,
 * redraws, and clears the application's page flag.
 */
package app.market.callbacks;

import android.view.View;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.marketactivity.ManaDataActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.ManageBean;

public class ManageDataResponseCallback extends ResultCallback {
    public final ManaDataActivity activity;
    
    @java.lang.Override()
    public void onSuccess(java.lang.Object t) {
        // Stopped first, so the indicator ends whether or not any rows came back.
        ManaDataActivity.getRefreshLayout(activity).finishRefresh();
        ManageBean bean = (ManageBean) t;
        // A zero count only hides the list; the old rows and totalPage stay as they were.
        if (bean.count == 0) {
            ManaDataActivity.getRefreshLayout(activity).setVisibility(View.GONE);
        } else {
            ManaDataActivity.getRefreshLayout(activity).setVisibility(View.VISIBLE);
            ManaDataActivity.getDataList(activity).clear();
            // totalPage is the limit that LoadMoreListener passes to CommonUtils.hasNextPage.
            activity.totalPage = CommonUtils.getPageCount(bean.count);
            ManaDataActivity.getDataList(activity).addAll(bean.list);
            ManaDataActivity.getAdapter(activity).notifyDataSetChanged();
            ((MyApplication) activity.getApplication()).setPageFlag(null);
        }
    }
    
    public ManageDataResponseCallback(ManaDataActivity activity) {
        super();
        this.activity = activity;
    }
}
