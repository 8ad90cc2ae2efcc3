/*
 * Handles the enterprise save response. On a true status, it flags success at application level
 * and closes the screen with a custom transition. On a false status, it shows the response message
 * as a toast.
 */
package app.company.callback;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.companyactivity.AddEnterpriseActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class EnterpriseSaveCallback extends ResultCallback {
    public final AddEnterpriseActivity activity;

    public EnterpriseSaveCallback(AddEnterpriseActivity context) {
        this.activity = context;
    }

    @Override
    public void onSuccess(Object response) {
        SaveBean data = (SaveBean) response;
        // On success the application-level page flag is set before the screen closes. On
        // failure the screen stays open.
        if (data.status) {
            ((MyApplication) activity.getApplication()).setPageFlag("成功");
            activity.finish();
            // Called right after finish so the closing uses the pre_in and pre_out animations
            // instead of the default transition.
            activity.overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
        } else {
            // The server message is shown as is; it is not checked for null or emptiness here.
            CommonUtils.showToast(data.message);
        }
    }
}
