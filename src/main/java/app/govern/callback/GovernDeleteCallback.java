/*
 * Handles the delete result for a governance item.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.GovernListActivity;
import com.melvoto.caijixitong.bean.DeleteBean;

public class GovernDeleteCallback extends ResultCallback {
    public final GovernListActivity activity;

    public GovernDeleteCallback(GovernListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        DeleteBean bean = (DeleteBean) result;
        // Only a true status reloads the list from the first page. A failed delete shows no
        // message and leaves the list as it was.
        if (bean.status) {
            GovernListActivity.reloadFirstPage(activity);
        }
    }
}
