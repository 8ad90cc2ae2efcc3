/*
 * Handles the save result of the add-business screen. On success it sets the application's page
 * flag to the success text and closes the screen with the pre_in/pre_out transition. The list
 * callbacks in this package reset that flag to null when they load a non-empty first page.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.governactivity.AddBusinessActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;
import common.util.CommonUtils;

public class BusinessSaveCallback extends ResultCallback {
    public final AddBusinessActivity activity;

    public BusinessSaveCallback(AddBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SaveBean bean = (SaveBean) result;
        if (bean.status) {
            ((MyApplication) activity.getApplication()).setPageFlag("成功");
            activity.finish();
            // This call comes right after finish so that the closing uses these two animations.
            activity.overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
        } else {
            // On failure the screen stays open and the server message is passed to CommonUtils.showToast.
            CommonUtils.showToast(bean.message);
        }
    }
}
