package app.region;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class SaveResultCallback extends ResultCallback {

    public final EditTeamMessageFragment host;

    public SaveResultCallback(EditTeamMessageFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object result) {
        SaveBean bean = (SaveBean) result;
        // On success the application page flag is set to 成功. On failure bean.message is shown.
        if (bean.status) {
            ((MyApplication)host.activity.getApplicationContext()).setPageFlag("成功");
            CommonUtils.showToast("数据保存成功!");
        } else {
            CommonUtils.showToast(bean.message);
        }
    }
}
