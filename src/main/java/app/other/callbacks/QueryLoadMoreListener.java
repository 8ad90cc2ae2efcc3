package app.other.callbacks;

import b.s.ha;

import com.melvoto.caijixitong.activity.otheractivity.QueryActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

public class QueryLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final QueryActivity activity;
    
    @java.lang.Override()
    public void onLoadMore() {
        // The index moves forward before the check, so ha.a is given the page that would be
        // loaded.
        QueryActivity.setPageIndex(activity, QueryActivity.nextPageIndex(activity));
        // Only loads the next page while pages remain
        if (ha.a(QueryActivity.getPageIndex(activity), QueryActivity.getPageCount(activity))) {
            QueryActivity.loadMoreData(activity);
        }
    }
    
    public QueryLoadMoreListener(QueryActivity activity) {
        this.activity = activity;
    }
}
