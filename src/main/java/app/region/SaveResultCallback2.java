package app.region;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class SaveResultCallback2 extends ResultCallback {

    public final TeaGardenFragment fragment;

    public SaveResultCallback2(TeaGardenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {

        // Expects a SaveBean. A true status stores a fixed success string as the application
        // page flag; otherwise the server's message is shown.
        SaveBean saveBean = (SaveBean) result;
        if (saveBean.status) {
            ((MyApplication) fragment.context.getApplicationContext()).setPageFlag("成功");
            CommonUtils.showToast("数据保存成功!");
        } else {
            CommonUtils.showToast(saveBean.message);
        }

    }
}
