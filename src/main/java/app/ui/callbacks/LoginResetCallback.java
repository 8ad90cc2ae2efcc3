/*
 * Clears the password field, then reruns the same enable check the input watcher uses.
 */
package app.ui.callbacks;

import android.text.TextUtils;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.firstactivity.LoginActivity;

/**
 * 功能：登录页重置回调。
 * 清空密码输入框，重新判断登录按钮启用状态。
 */
public class LoginResetCallback extends ActionCallback2 {
    public final LoginActivity activity;

    public LoginResetCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Clearing first means the check below sees an empty password, so the login button ends up
        // disabled after every reset.
        LoginActivity.getPasswordEdit(activity).setText("");
        if (!TextUtils.isEmpty(LoginActivity.getCountEdit(activity).getText().toString().trim())
                && !TextUtils.isEmpty(LoginActivity.getPasswordEdit(activity).getText().toString().trim())) {
            LoginActivity.getLoginButton(activity).setEnabled(true);
        } else {
            LoginActivity.getLoginButton(activity).setEnabled(false);
        }
    }
}
