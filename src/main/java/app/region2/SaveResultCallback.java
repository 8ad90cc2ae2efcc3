/*
 * Handles the shop info save reply: on success it sets the application-wide page flag to the
 * success label and confirms with a toast; otherwise it shows the server's message.
 */
package app.region2;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class SaveResultCallback extends ResultCallback {
    public final ShopInfoFragment page;

    public SaveResultCallback(ShopInfoFragment page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object providerResponse) {
        SaveBean res = (SaveBean) providerResponse;
        if (res.status) {
            ((MyApplication) page.context.getApplicationContext()).setPageFlag("成功");
            CommonUtils.showToast("数据保存成功!");
        } else {
            CommonUtils.showToast(res.message);
        }
    }
}
