/*
 * Applies a first-page governance list result to GovernListActivity, replacing the shown items
 * rather than appending to them.
 */
package app.govern.callback;

import android.view.View;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.GovernListActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.GovernBean;
import common.util.CommonUtils;

public class GovernListCallback extends ResultCallback {
    public final GovernListActivity activity;

    public GovernListCallback(GovernListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The refresh indicator is stopped before the count check, so it ends for empty results
        // too.
        GovernListActivity.getRefreshLayout(activity).finishRefresh();
        GovernBean bean = (GovernBean) result;

        // A zero count hides the list layout and leaves the previous items untouched.
        if (bean.count == 0) {
            GovernListActivity.getRefreshLayout(activity).setVisibility(View.GONE);
        } else {
            GovernListActivity.getRefreshLayout(activity).setVisibility(View.VISIBLE);

            GovernListActivity.getItems(activity).clear();
            // totalCount stores the page count from CommonUtils.getPageCount, which
            // GovernLoadMoreListener compares with the next page before loading it.
            activity.totalCount = CommonUtils.getPageCount(bean.count);
            GovernListActivity.getItems(activity).addAll(bean.list);
            GovernListActivity.getAdapter(activity).notifyDataSetChanged();
            ((MyApplication) activity.getApplication()).setPageFlag(null);
        }
    }
}
