/*
 * Handles a delete response. A true status triggers a full reload of the recommendation list, and
 * a false status does nothing.
 */
package app.ui.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.personactivity.MyRecommendActivity;
import com.melvoto.caijixitong.bean.DeleteBean;

public class MyRecommendDeleteCallback extends ResultCallback {
    public final MyRecommendActivity activity;

    public MyRecommendDeleteCallback(MyRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        DeleteBean bean = (DeleteBean) response;
        if (bean.status) {
            // Reloading, instead of removing one row locally, keeps the list and the page count in
            // line with the server.
            MyRecommendActivity.callReload(activity);
        }
    }
}
