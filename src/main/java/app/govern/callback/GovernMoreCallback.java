/*
 * Appends a further page of governance items and redraws the list. It does not clear the items or
 * look at the count, so it relies on GovernListCallback having loaded the first page.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.GovernListActivity;
import com.melvoto.caijixitong.bean.GovernBean;

public class GovernMoreCallback extends ResultCallback {
    public final GovernListActivity activity;

    public GovernMoreCallback(GovernListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        GovernBean bean1 = (GovernBean) result;
        GovernListActivity.getItems(activity).addAll(bean1.list);
        GovernListActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
