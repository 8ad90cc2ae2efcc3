/*
 * Handles the save result of the add/edit governance screen. A true status sets the application's
 * page flag to the success text and closes the screen, without the custom transition that
 * BusinessSaveCallback plays.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.AddGovernActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;
import common.util.CommonUtils;

public class GovernSaveCallback extends ResultCallback {
    public final AddGovernActivity activity;

    public GovernSaveCallback(AddGovernActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SaveBean bean = (SaveBean) result;
        if (bean.status) {
            ((MyApplication) activity.getApplication()).setPageFlag("成功");
            activity.finish();
        } else {
            // On failure the screen stays open and bean.message is passed to CommonUtils.showToast.
            CommonUtils.showToast(bean.message);
        }
    }
}
