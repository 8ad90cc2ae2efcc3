/*
 * Reacts to a delete response on TeaBrandActivity by calling resetAndLoad when the status is true;
 * a false status leaves the screen unchanged and shows nothing.
 */
package app.govern.callback;

import com.melvoto.caijixitong.activity.governactivity.TeaBrandActivity;
import com.melvoto.caijixitong.bean.DeleteBean;

import app.base2.ResultCallback;

public class TeaBrandDeleteCallback extends ResultCallback {
    public final TeaBrandActivity activity;

    public TeaBrandDeleteCallback(TeaBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        DeleteBean deleteBean = (DeleteBean) data;
        if (deleteBean.status) {
            this.activity.resetAndLoad();
        }
    }
}
