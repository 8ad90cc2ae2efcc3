package app.govern.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.governactivity.AddIndustryActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class IndustrySaveCallback extends ResultCallback {
    public final AddIndustryActivity activity;

    public IndustrySaveCallback(AddIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        final SaveBean bean = (SaveBean) data;
        // On success a non-null page flag is set before finishing, and the list loads reset it
        // to null. On failure the server message goes to CommonUtils.showToast and the screen stays open.
        if (bean.status) {
            ((MyApplication) activity.getApplication()).setPageFlag("成功");
            activity.finish();
        } else {
            CommonUtils.showToast(bean.message);
        }
    }
}
