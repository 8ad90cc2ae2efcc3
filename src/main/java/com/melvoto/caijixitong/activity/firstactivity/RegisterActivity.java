/*
 * Runs the registration screen: it binds the form's views, lets the two password boxes toggle
 * visibility, and opens a role picker whose callback gets this activity. On save it checks the
 * fields one by one and stops at the first problem with a toast. When all checks pass it posts the
 * form to the register endpoint and hands the reply to RegisterSaveCallback. The static
 * getRoleView and setType give outside callbacks access to tv_role and the chosen type.
 */
package com.melvoto.caijixitong.activity.firstactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.RegisterSaveCallback;
import app.ui.callbacks.RoleSelectCallback;
import app.net.PickerLauncher;
import app.text.StringHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.Map;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    public ImageView iv_back;
    public TextView tv_centertitle;
    public TextView tv_right;


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_centertitle = findViewById(R.id.tv_centertitle);
        tv_right = findViewById(R.id.tv_right);

        et_account = findViewById(R.id.et_account);
        et_password = findViewById(R.id.et_password);
        et_entrypassword = findViewById(R.id.et_entrypassword);
        et_phonenumber = findViewById(R.id.et_phonenumber);
        ll_role = findViewById(R.id.ll_role);
        tv_role = findViewById(R.id.tv_role);
        cb_show = findViewById(R.id.cb_show);
        cb_shows = findViewById(R.id.cb_shows);

        tv_centertitle.setText("注册");
        tv_right.setText("保存");
        // The account cursor stays hidden until the field is tapped; the et_account case in
        // onClick turns it back on.
        et_account.setCursorVisible(false);
        CommonUtils.setPhoneInput(et_phonenumber);
    }

    @Override
    public void initListener() {
        // Each checkbox is paired with its own password field, so the two boxes can be shown or
        // hidden separately.
        CommonUtils.bindPasswordToggle(cb_show, et_password);
        CommonUtils.bindPasswordToggle(cb_shows, et_entrypassword);
    }

    @Override
    public void initData() {
        iv_back.setOnClickListener(this);
        et_account.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        ll_role.setOnClickListener(this);
    }


    public LinearLayout ll_role;
    public TextView tv_role;
    public EditText et_account;
    public EditText et_password;
    public EditText et_entrypassword;
    public EditText et_phonenumber;
    public CheckBox cb_show, cb_shows;
    /**
     * Labels offered by the role picker in this order.
     */
    public String[] roles = new String[]{"普通用户", "茶农", "企业", "合作社", "批发市场", "零售商", "消费者"};
    /**
     * Stays null until setType is called, so the save check below rejects a form where no role was
     * picked.
     */
    public String type;

    public static TextView getRoleView(RegisterActivity activity) {
        return activity.tv_role;
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static String setType(RegisterActivity activity, String type) {
        activity.type = type;
        return type;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_account:
                et_account.setCursorVisible(true);
                break;
            case R.id.tv_right:
                // The checks run in a fixed order and each one returns early, so only the first
                // failing field is reported.
                String userName = StringHelper.getTrimmedEditText(et_account);
                if (TextUtils.isEmpty(userName)) {
                    CommonUtils.showToast("请输入用户名!");
                    return;
                }
                String password = StringHelper.getTrimmedEditText(et_password);
                if (TextUtils.isEmpty(password)) {
                    CommonUtils.showToast("请输入密码!");
                    return;
                }
                // Runs on the trimmed text, so "  abc12 " counts as 5 characters and is rejected.
                if (password.length() < 6) {
                    CommonUtils.showToast("密码长度至少是6位!");
                    return;
                }
                String entryPassword = StringHelper
                        .getTrimmedEditText(et_entrypassword);
                if (TextUtils.isEmpty(entryPassword)) {
                    CommonUtils.showToast("请输入确认密码!");
                    return;
                }
                // Runs after both fields are known to be non-empty, so an empty confirmation gets
                // its own message first.
                if (!password.equals(entryPassword)) {
                    CommonUtils.showToast("密码与确认密码不一致!");
                    return;
                }
                String phoneNumber = StringHelper
                        .getTrimmedEditText(et_phonenumber);
                if (TextUtils.isEmpty(phoneNumber)) {
                    CommonUtils.showToast("请输入手机号码!");
                    return;
                }
                if (!CommonUtils.isMobileNumber(phoneNumber)) {
                    CommonUtils.showToast("手机号码格式不正确!");
                    return;
                }
                if (TextUtils.isEmpty(type)) {
                    CommonUtils.showToast("请选择用户类型!");
                    return;
                }
                // Takes a snapshot of type when the save button is pressed, so a later setType
                // call does not change this request.
                final String finalType = type;
                // The user name is sent both as the login name and as the display name.
                Map params = StringHelper.newHashMapWithTwoEntries(
                        "loginName", userName, "name", userName);
                params.put("password", password);
                params.put("mobile", phoneNumber);
                // The role goes in under "role.remarks", together with this activity and a
                // "saving, please wait" message. The map is posted with SaveBean as the reply
                // type, and RegisterSaveCallback receives the result.
                StringHelper.putAndNotify(params, "role.remarks", finalType, RegisterActivity.this,
                        "数据保存中，请稍候……")
                        .postToIp("/tea_bigdata/f/register/save", params, SaveBean.class,
                                new RegisterSaveCallback(RegisterActivity.this));
                break;
            case R.id.ll_role:
                new PickerLauncher()
                        .show(RegisterActivity.this,
                                "用户角色", roles, new
                                        RoleSelectCallback(RegisterActivity.this));
                break;
        }
    }

}
