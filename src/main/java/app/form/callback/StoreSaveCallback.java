package app.form.callback;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.flagshipactivity.AddShopActivity;
import com.melvoto.caijixitong.activity.flagshipactivity.AddStoreActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class StoreSaveCallback extends ResultCallback {

    public final AddStoreActivity activity;

    public StoreSaveCallback(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SaveBean b = (SaveBean) result;
        // On success, the page flag is set, the returned message is stored as the user id, and
        // AddShopActivity replaces this screen. On failure, the message goes to CommonUtils.showToast.
        if (b.status) {
            ((MyApplication) activity.getApplication()).setPageFlag("成功");
            AddStoreActivity.setUserId(activity,b.message);
            AddStoreActivity.startActivityAndFinish(activity, AddShopActivity.class);
        } else {
            CommonUtils.showToast(b.message);
        }
    }
}
