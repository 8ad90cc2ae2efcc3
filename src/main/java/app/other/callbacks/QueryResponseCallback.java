package app.other.callbacks;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.otheractivity.QueryActivity;
import com.melvoto.caijixitong.bean.QueryBean;

public class QueryResponseCallback extends ResultCallback {
    public final QueryActivity activity;
    
    @java.lang.Override()
    public void onSuccess(java.lang.Object t) {
        // Stops the refresh indicator on every successful response, before the result is read.
        QueryActivity.getRefreshLayout(activity).finishRefresh();
        QueryBean bean = (QueryBean) t;
    }
    
    public QueryResponseCallback(QueryActivity activity) {
        super();
        this.activity = activity;
    }
}
