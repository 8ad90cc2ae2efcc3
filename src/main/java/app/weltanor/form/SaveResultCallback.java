package app.weltanor.form;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

import app.base2.ResultCallback;

public class SaveResultCallback extends ResultCallback {
    public final AddWeltanorActivity activity;

    public SaveResultCallback(AddWeltanorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SaveBean bean = (SaveBean) result;
        // On success the page flag is set and the screen closes. Otherwise the server message
        // goes to CommonUtils.showToast and the form stays open.
        if (bean.status) {
            ((MyApplication) activity.getApplication()).setPageFlag("成功");
            activity.finish();
            // Called right after finish() so the closing transition uses these animations.
            activity.overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
        } else {
            CommonUtils.showToast(bean.message);
        }
    }
}
