/*
 * Handles the delete response on the supply list screen. When the server reports success, it asks
 * the activity to reload its list; a failed delete produces no message and no reload.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.personactivity.MySupplyActivity;
import com.melvoto.caijixitong.bean.DeleteBean;

public class MySupplyDeleteCallback extends ResultCallback {

    public final MySupplyActivity activity;

    public MySupplyDeleteCallback(MySupplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        DeleteBean deleteBean = (DeleteBean) result;
        if (deleteBean.status) {
            MySupplyActivity.callReload(activity);
        }
    }
}
