package app.other.callbacks;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.otheractivity.QueryActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

public class QueryLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final QueryActivity activity;
    
    @java.lang.Override()
    public void onLoadMore() {
        // The index moves forward before the check, so CommonUtils.hasNextPage is given the page that would be
        // loaded.
        QueryActivity.setPageIndex(activity, QueryActivity.nextPageIndex(activity));
        // Only loads the next page while pages remain
        if (CommonUtils.hasNextPage(QueryActivity.getPageIndex(activity), QueryActivity.getPageCount(activity))) {
            QueryActivity.loadMoreData(activity);
        }
    }
    
    public QueryLoadMoreListener(QueryActivity activity) {
        this.activity = activity;
    }
}
