/*
 * Connects the pull gesture on QueryActivity's RefreshLayout to QueryActivity.loadData, so each
 * pull asks the activity to load its data again.
 */
package app.other.callbacks;

import com.melvoto.caijixitong.activity.otheractivity.QueryActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class QueryRefreshListener implements RefreshLayout.RefreshListener {
    public final QueryActivity activity;
    
    @java.lang.Override()
    public void onRefresh() {
        QueryActivity.loadData(activity);
    }
    
    public QueryRefreshListener(QueryActivity activity) {
        this.activity = activity;
    }
}
