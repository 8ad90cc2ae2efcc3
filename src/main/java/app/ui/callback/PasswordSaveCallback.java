/*
 * Handles the password change response. On success it sets the application's page flag to the
 * password marker, finishes the activity and plays the pre_in/pre_out transition. On failure it
 * shows the server's message and leaves the screen open.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.personactivity.PassWordActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class PasswordSaveCallback extends ResultCallback {

    public final PassWordActivity activity;

    public PasswordSaveCallback(PassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SaveBean saveBean = (SaveBean) result;
        if (saveBean.status) {
            ((MyApplication) activity.getApplication()).setPageFlag("密码");
            activity.finish();
            activity.overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
        } else {
            CommonUtils.showToast(saveBean.message);
        }
    }
}
