package app.weltanor.form;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;
import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class AddCoptateSaveCallback extends ResultCallback {

    public AddCoptateSaveCallback(AddCoptateActivity activity) {
        this.activity = activity;
    }

    public final AddCoptateActivity activity;

    @Override
    public void onSuccess(Object data) {
        SaveBean bean = (SaveBean) data;
        // On success the returned message is stored as the user id before AddWeltanorActivity
        // opens. On failure the message goes to CommonUtils.showToast and the screen stays.
        if (bean.status) {
            ((MyApplication) activity.getApplication()).setPageFlag("成功");
            AddCoptateActivity.setUserId(activity, bean.message);
            AddCoptateActivity.openActivity(activity, AddWeltanorActivity.class);
        } else {
            CommonUtils.showToast(bean.message);
        }

    }
}
