/*
 * Handles a fresh query load for QueryActivity. It stops the refresh indicator, and when the count
 * is non-zero it shows the list, replaces queryBeans with the new rows, recomputes pageCount from
 * the count and redraws.
 */
package app.other.callbacks;

import android.view.View;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.otheractivity.QueryActivity;
import com.melvoto.caijixitong.bean.QueryBean;
import common.util.CommonUtils;

public class QueryResponseCallback extends ResultCallback {
    public final QueryActivity activity;
    
    @java.lang.Override()
    public void onSuccess(java.lang.Object t) {
        // Stopped before the count check, so the indicator ends even when nothing came back.
        QueryActivity.getRefreshLayout(activity).finishRefresh();
        QueryBean bean = (QueryBean) t;
        // With a zero count the list is hidden and the old rows stay in place, as in the govern list.
        if (bean.count == 0) {
            QueryActivity.getRefreshLayout(activity).setVisibility(View.GONE);
        } else {
            QueryActivity.getRefreshLayout(activity).setVisibility(View.VISIBLE);
            activity.queryBeans.clear();
            // pageCount is the limit that QueryLoadMoreListener checks before asking for another
            // page.
            activity.pageCount = CommonUtils.getPageCount(bean.count);
            activity.queryBeans.addAll(bean.list);
            QueryActivity.getAdapter(activity).notifyDataSetChanged();
        }
    }
    
    public QueryResponseCallback(QueryActivity activity) {
        super();
        this.activity = activity;
    }
}
