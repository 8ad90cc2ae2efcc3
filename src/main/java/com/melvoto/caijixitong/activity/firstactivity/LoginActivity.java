/*
 * Handles sign-in. initView finds the views, initData wires clicks, text watchers and the password
 * visibility toggle, and initListener restores the last saved account and password from
 * preferences. Tapping login shows a loading dialog, saves both fields and checks that neither is
 * empty. It then posts username, password and rememberMe=false to the login endpoint, and
 * LoginResponseCallback handles the reply. The static accessors expose the views and
 * startActivityAndFinish to code that holds this activity.
 */
package com.melvoto.caijixitong.activity.firstactivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.LoginInputWatcher;
import app.ui.callbacks.LoginResetCallback;
import app.ui.callbacks.LoginResponseCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.LoginBean;
import com.melvoto.caijixitong.view.LoginButton;

import java.util.HashMap;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    public EditText countEdit;
    public Button registerButton;
    public EditText passwordEdit;
    public CheckBox showPasswordCheckBox;
    public LoginButton loginButton;

    public static EditText getPasswordEdit(LoginActivity activity) {
        return activity.passwordEdit;
    }

    public static EditText getCountEdit(LoginActivity activity) {
        return activity.countEdit;
    }

    public static LoginButton getLoginButton(LoginActivity activity) {
        return activity.loginButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        countEdit.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        countEdit.addTextChangedListener(new LoginResetCallback(this));
        passwordEdit.addTextChangedListener(new LoginInputWatcher(this));
        CommonUtils.bindPasswordToggle(showPasswordCheckBox, passwordEdit);
    }

    @Override
    public void initView() {
        countEdit = findViewById(R.id.et_count);
        passwordEdit = findViewById(R.id.et_password);
        loginButton = findViewById(R.id.bt_login);
        registerButton = findViewById(R.id.bt_register);
        showPasswordCheckBox = findViewById(R.id.cb_show);
        // The account field's cursor stays hidden until the field is tapped, and the et_count
        // branch of onClick then turns it on.
        countEdit.setCursorVisible(false);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.bt_login) {
            CommonUtils.showLoading(this, "正在登录中，请稍候……");
            String count = StringHelper.getTrimmedEditText(countEdit);
            String password = passwordEdit.getText().toString().trim();
            // Both fields are stored before validation, so even empty input overwrites the saved
            // values that initListener reads back next time.
            CommonUtils.setPreference("account", "user_account", count);
            CommonUtils.setPreference("password", "user_password", password);
            if (TextUtils.isEmpty(count)) {
                CommonUtils.showToast("请输入账号!");
                // The loading dialog was shown before the checks, so each failing branch has to
                // dismiss it itself.
                CommonUtils.progressDialog.dismiss();
            } else if (TextUtils.isEmpty(password)) {
                CommonUtils.showToast("请输入密码!");
                CommonUtils.progressDialog.dismiss();
            } else {
                HashMap<String, String> params = StringHelper.newHashMapWithTwoEntries("username", count, "password", password);
                // The map already holds username and password; rememberMe is added to it before
                // the request sends it.
                StringHelper.putAndWrap(params, "rememberMe", "false")
                        .postToIp("/tea_bigdata/a/login", params, LoginBean.class, new LoginResponseCallback(this));

            }

        } else if (i == R.id.bt_register) {
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (i == R.id.et_count) {
            countEdit.setCursorVisible(true);
        }
    }

    // 释放资源
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放资源
        loginButton.cancelCountdown();
    }

    /**
     * Static wrapper so callers outside the class can open the given screen and close login.
     */
    public static void openAndFinish(LoginActivity activity, Class activityClass) {
        activity.startActivityAndFinish(activityClass);
    }

    @Override
    public void initListener() {
        // Writes isFirst=false to the config preferences each time this screen initialises.
        CommonUtils.setPreference("config", "isFirst", false);
        // 设置文案
        loginButton.setTextAfter("登录").setOriginalText("登录").setLength(10000L);
        // The empty-string defaults mean a first run shows empty fields. The casts expect the
        // values to be stored as strings, which is how onClick stores them.
        String count = (String) CommonUtils.getPreference("account", "user_account", "");
        countEdit.setText(count);
        String pwd = (String) CommonUtils.getPreference("password", "user_password", "");
        passwordEdit.setText(pwd);

    }

    public final void startActivityAndFinish(Class<? extends Activity> activityClass) {
        startActivity(new Intent(this, activityClass));
        finish();
    }
}
