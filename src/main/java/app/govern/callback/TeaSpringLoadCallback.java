/*
 * Applies a first-page list response to TeaSpringActivity: it stops the refresh indicator, then
 * either hides the layout for a zero count or replaces the items, stores the total page count and
 * refreshes the adapter.
 */
package app.govern.callback;

import android.view.View;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.governactivity.TeaSpringActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SpringBean;

public class TeaSpringLoadCallback extends ResultCallback {
    public final TeaSpringActivity activity;

    public TeaSpringLoadCallback(TeaSpringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        TeaSpringActivity.getRefreshLayout(activity).finishRefresh();
        final SpringBean bean = (SpringBean) data;
        // Returning early on a zero count keeps the old items and total page count.
        if (bean.count == 0) {
            TeaSpringActivity.getRefreshLayout(activity).setVisibility(View.GONE);
            return;
        }
        TeaSpringActivity.getRefreshLayout(activity).setVisibility(View.VISIBLE);
        TeaSpringActivity.getItems(activity).clear();
        // The total page count from CommonUtils.getPageCount is what TeaSpringLoadMoreListener
        // compares against before loading more.
        TeaSpringActivity.setTotalPages(activity, CommonUtils.getPageCount(bean.count));
        TeaSpringActivity.getItems(activity).addAll(bean.list);
        TeaSpringActivity.getAdapter(activity).notifyDataSetChanged();
        ((MyApplication) activity.getApplication()).setPageFlag(null);

    }
}
