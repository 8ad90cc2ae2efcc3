/*
 * After a delete response with a true status, reloads the list through loadData. A false status
 * leaves the list unchanged and shows no message.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.TeaIndustryActivity;
import com.melvoto.caijixitong.bean.DeleteBean;

public class TeaIndustryDeleteCallback extends ResultCallback {
    public final TeaIndustryActivity activity;

    public TeaIndustryDeleteCallback(TeaIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        final DeleteBean bean = (DeleteBean) data;
        if (bean.status) {
            TeaIndustryActivity.loadData(activity);
        }
    }
}
