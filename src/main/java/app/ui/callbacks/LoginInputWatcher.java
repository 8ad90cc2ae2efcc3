/*
 * Re-evaluates the login button whenever the account or password text changes: the button is
 * enabled only when both fields are non-empty after trimming whitespace.
 */
package app.ui.callbacks;

import android.text.TextUtils;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.firstactivity.LoginActivity;

/**
 * 功能：登录输入框监听。
 * 账号或密码变化时，重新判断登录按钮是否可用。
 */
public class LoginInputWatcher extends ActionCallback2 {
    public final LoginActivity activity;

    public LoginInputWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Because of the trim, input made only of spaces, e.g. "   ", counts as empty and keeps
        // the button disabled.
        if (!TextUtils.isEmpty(LoginActivity.getCountEdit(activity).getText().toString().trim())
                && !TextUtils.isEmpty(LoginActivity.getPasswordEdit(activity).getText().toString().trim())) {
            LoginActivity.getLoginButton(activity).setEnabled(true);
        } else {
            LoginActivity.getLoginButton(activity).setEnabled(false);
        }
    }
}
