/*
 * Reloads FlagshipActivity's list after a delete response with a true status. A false status
 * leaves the list exactly as it is, with no message shown.
 */
package app.form.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.bean.DeleteBean;

public class FlagshipDeleteCallback extends ResultCallback {

    public final FlagshipActivity activity;

    public FlagshipDeleteCallback(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        DeleteBean bean = (DeleteBean) result;
        if (bean.status) {
            FlagshipActivity.refreshList(activity);
        }
    }
}
