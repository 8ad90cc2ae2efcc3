package app.form.callback;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.flagshipactivity.AddShopActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class AddShopSaveCallback extends ResultCallback {
    
    public final AddShopActivity activity;
    
    public AddShopSaveCallback(AddShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SaveBean bean = (SaveBean) result;
        if (bean.status) {
            MyApplication app = (MyApplication) activity.getApplication();
            // The page flag is set before finishing so it is already in place when this screen closes.
            // The transition call follows finish to animate the exit.
            app.setPageFlag("成功");
            
            activity.finish();
            activity.overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
        } else {
            // On failure the screen stays open.
            CommonUtils.showToast(bean.message);
        }
    }
}
