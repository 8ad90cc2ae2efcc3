/*
 * Handles the login response. On success it stores the returned session as the application-wide
 * token, then opens the main screen and closes the login screen; on failure it shows the server's
 * message.
 */
package app.ui.callbacks;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.firstactivity.LoginActivity;
import com.melvoto.caijixitong.activity.firstactivity.MainActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.LoginBean;

/**
 * 功能：登录响应回调。
 * - status=true → 将 session 存入 MyApplication，跳转 MainActivity
 * - status=false → 弹出服务端返回的错误提示
 */
public class LoginResponseCallback extends ResultCallback {
    public final LoginActivity activity;

    public LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        LoginBean bean = (LoginBean) data;
        if (bean.status) {
            ((MyApplication) activity.getApplication()).setToken(bean.data.session);
            LoginActivity.openAndFinish(activity, MainActivity.class);
        } else {
            CommonUtils.showToast(bean.message);
        }
    }
}
