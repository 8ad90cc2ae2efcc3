/*
 * Handles the server's reply to a form save. A true status marks the application's page flag with
 * "成功" and shows a success toast; otherwise it shows the server's message.
 */
package app.market;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SaveBean;

public class SaveResultCallback extends ResultCallback {
    public final MarketFormFragment owner;

    public SaveResultCallback(MarketFormFragment marketFormFragment) {
        owner = marketFormFragment;
    }

    @Override
    public void onSuccess(Object params) {
        // The reply must be a SaveBean, or the cast throws.
        SaveBean bean= (SaveBean) params;
        //如果服务器响应数据成功，提示修改成功
        if(bean.status){
            MyApplication myApplication= (MyApplication) owner.context.getApplicationContext();
            // A list screen that checks this flag in onResume reloads its first page when it reads
            // "成功".
            myApplication.setPageFlag("成功");
            CommonUtils.showToast("数据保存成功!");
        }else {
            CommonUtils.showToast(bean.message);
        }
    }
}
