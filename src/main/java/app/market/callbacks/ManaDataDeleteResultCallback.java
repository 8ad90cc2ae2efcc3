/*
 * Handles the delete response on ManaDataActivity. A true status reloads the data through
 * loadData, while a false status leaves the list as it was and shows no message.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.ManaDataActivity;
import com.melvoto.caijixitong.bean.DeleteBean;

import app.base2.ResultCallback;

public class ManaDataDeleteResultCallback extends ResultCallback {
    public final ManaDataActivity activity;

    public ManaDataDeleteResultCallback(ManaDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        DeleteBean deleteBean = (DeleteBean) data;
        if (deleteBean.status) {
            ManaDataActivity.loadData(this.activity);
        }
    }
}
