/*
 * Handles the company save response. On a true status, it sets the application-level page flag,
 * stores the response message through setUserId, and moves on to the enterprise screen. On a false
 * status, it shows the message as a toast and stays on the form.
 */
package app.company.callback;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.companyactivity.AddEnterpriseActivity;
import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class CompanySaveCallback extends ResultCallback {
    public final AddcompanyActivity activity;

    public CompanySaveCallback(AddcompanyActivity context) {
        this.activity = context;
    }

    @Override
    public void onSuccess(Object response) {
        SaveBean data = (SaveBean) response;
        if (data.status) {
            ((MyApplication) activity.getApplication()).setPageFlag("成功");
            // On success the message field is used as the stored user id, while on failure the
            // same field supplies the toast text.
            AddcompanyActivity.setUserId(activity, data.message);
            // The user id is stored before the jump, so it is already set when the enterprise
            // screen is opened.
            AddcompanyActivity.jumpToActivity(activity, AddEnterpriseActivity.class);
        } else {
            CommonUtils.showToast(data.message);
        }
    }
}
