/*
 * Appends the rows of a QueryBean response to QueryActivity's queryBeans and redraws. It keeps the
 * earlier rows and leaves pageCount as it was.
 */
package app.other.callbacks;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.otheractivity.QueryActivity;
import com.melvoto.caijixitong.bean.QueryBean;

public class QueryListCallback extends ResultCallback {
    public final QueryActivity activity;
    
    @java.lang.Override()
    public void onSuccess(java.lang.Object t) {
        QueryBean bean = (QueryBean) t;
        activity.queryBeans.addAll(bean.list);
        // Without this notify, the list would not show the appended rows.
        QueryActivity.getAdapter(activity).notifyDataSetChanged();
    }
    
    public QueryListCallback(QueryActivity activity) {
        super();
        this.activity = activity;
    }
}
