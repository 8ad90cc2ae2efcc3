/*
 * Handles a first-page load for PelleniaListActivity: it always ends the refresh animation, then
 * hides the list on a zero count or replaces its contents, sets the total page count and clears
 * the application page flag.
 */
package app.pellenia.callback;

import android.view.View;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.PelleniaBean;

public class PelleniaListResult extends ResultCallback {
    public final PelleniaListActivity activity;

    public PelleniaListResult(PelleniaListActivity pelleniaListActivity) {
        activity = pelleniaListActivity;
    }

    @Override
    public void onSuccess(Object result) {
        PelleniaListActivity.getRefreshLayout(activity).finishRefresh();
        PelleniaBean pelleniaBean = (PelleniaBean) result;
        // A zero count hides the refresh layout and leaves the old list contents, total page count
        // and page flag as they were.
        if (pelleniaBean.count == 0) {
            PelleniaListActivity.getRefreshLayout(activity).setVisibility(View.GONE);
        } else {
            PelleniaListActivity.getRefreshLayout(activity).setVisibility(View.VISIBLE);
            PelleniaListActivity.getPelleniaList(activity).clear();
            // The total page count comes from CommonUtils.getPageCount on the count of all
            // results, and PelleniaLoadMoreListener later checks page numbers against it.
            PelleniaListActivity.setTotalPage(activity, CommonUtils.getPageCount(pelleniaBean.count));
            PelleniaListActivity.getPelleniaList(activity).addAll(pelleniaBean.list);
            PelleniaListActivity.getAdapter(activity).notifyDataSetChanged();
            ((MyApplication) activity.getApplication()).setPageFlag(null);
        }
    }
}
