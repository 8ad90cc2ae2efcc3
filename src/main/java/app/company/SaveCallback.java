/*
 * Reports the company save result. On success it sets the application's page flag to "成功", which
 * list screens such as SeedlingBuyFragment check in onResume to decide on a reload.
 */
package app.company;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class SaveCallback extends ResultCallback {

    public final CompanyInfoFragment owner;

    public SaveCallback(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object r) {
        // Handles the company save response.
        SaveBean saveBean = (SaveBean) r;
        // listen result
        if (saveBean.status) {
            ((MyApplication) owner.context.getApplicationContext()).setPageFlag("成功");
            CommonUtils.showToast("数据保存成功!");
        } else {
            // On failure the server's message is shown as given, and the page flag is left as it
            // was.
            CommonUtils.showToast(saveBean.message);
        }
    }
}
