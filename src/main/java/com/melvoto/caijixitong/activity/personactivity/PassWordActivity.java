/*
 * Lets the user change their password. Each of the three password fields is bound to a show/hide
 * checkbox, and tapping 保存 checks the input in a fixed order before posting the old and new
 * passwords to modifyPwd. The first failed check shows a toast and returns without a request. The
 * loading indicator appears only after every check passes, and the SaveBean reply goes to
 * PasswordSaveCallback.
 */
package com.melvoto.caijixitong.activity.personactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;
import app.ui.callback.PasswordSaveCallback;
import app.net.RequestHelper;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.HashMap;

public class PassWordActivity extends BaseActivity implements View.OnClickListener{

    public ImageView ivBack;
    public TextView tvCenterTitle;
    public TextView tvRight;
    public EditText etPassword;
    public EditText etNewPassword;
    public EditText etEntryPassword;
    public CheckBox cbShow;
    public CheckBox cbShowS;
    public CheckBox cbShowY;

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvCenterTitle = findViewById(R.id.tv_centertitle);
        tvRight = findViewById(R.id.tv_right);
        etPassword = findViewById(R.id.et_password);
        etNewPassword = findViewById(R.id.et_newpassword);
        etEntryPassword = findViewById(R.id.et_entrypassword);
        cbShow = findViewById(R.id.cb_show);
        cbShowS = findViewById(R.id.cb_shows);
        cbShowY = findViewById(R.id.cb_showy);
        tvCenterTitle.setText("修改密码");
        tvRight.setText("保存");
        // The old-password cursor stays hidden until onClick sees a tap on that field.
        etPassword.setCursorVisible(false);
    }

    @Override
    public void initListener() {
        // Each checkbox is bound only to the field beside it: cbShow to the old password, cbShowS
        // to the new one and cbShowY to the confirmation.
        CommonUtils.bindPasswordToggle(cbShow, etPassword);
        CommonUtils.bindPasswordToggle(cbShowS, etNewPassword);
        CommonUtils.bindPasswordToggle(cbShowY, etEntryPassword);
    }

    @Override
    public void initData() {
        ivBack.setOnClickListener(this);
        etPassword.setOnClickListener(this);
        tvRight.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.pre_in , R.anim.pre_out);
                break;
            case R.id.et_password:
                etPassword.setCursorVisible(true);
                break;
            case R.id.tv_right:
                // Both the empty check and the length check run on the string that
                // getTrimmedEditText returns.
                String oldPassword = StringHelper.getTrimmedEditText(etPassword);
                if (TextUtils.isEmpty(oldPassword)) {
                    CommonUtils.showToast("请输入原始密码!");
                    return;
                } else if (oldPassword.length() < 6) {
                    CommonUtils.showToast("原始密码长度至少是6位!");
                    return;
                }
                String newPassword = StringHelper.getTrimmedEditText(etNewPassword);
                if (TextUtils.isEmpty(newPassword)) {
                    CommonUtils.showToast("请输入新设密码!");
                    return;
                } else if (newPassword.length() < 6) {
                    CommonUtils.showToast("新设密码长度至少是6位!");
                    return;
                }
                String confirmPassword = StringHelper.getTrimmedEditText(etEntryPassword);
                if (TextUtils.isEmpty(confirmPassword)) {
                    CommonUtils.showToast("请输入确认密码!");
                    return;
                } else if (!newPassword.equals(confirmPassword)) {
                    CommonUtils.showToast("新设密码与确认密码不一致!");
                    return;
                }
                // Only the old and new passwords are sent; the confirmation is used only for the
                // comparison above.
                HashMap<String, String> params = StringHelper.newHashMapWithTwoEntries("oldPassword", oldPassword, "newPassword", newPassword);
                // Reached only when every check has passed, so a rejected form never shows the
                // loading indicator.
                CommonUtils.showLoading(this, "数据保存中，请稍候……");
                new RequestHelper<SaveBean>()
                        .postToIp("/tea_bigdata/a/app/modifyPwd", params, SaveBean.class, new PasswordSaveCallback(this));
        }
    }
}
