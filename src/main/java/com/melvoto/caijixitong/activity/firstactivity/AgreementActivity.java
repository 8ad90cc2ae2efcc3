/*
 * Shows the agreement screen. The agree button starts disabled, and the checkbox listener receives
 * this activity to act on it. The policy and service links open their pages, cancel closes the
 * screen, and agreeing opens LoginActivity and closes this one. Views are found in initView and
 * used by initData and initListener, so those methods rely on initView running first.
 */
package com.melvoto.caijixitong.activity.firstactivity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.ui.callbacks.AgreementCheckListener;
import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.personactivity.AgreeActivity;
import com.melvoto.caijixitong.activity.personactivity.PolicyActivity;
import com.melvoto.caijixitong.view.LoginButton;

/**
 * 协议
 */
public class AgreementActivity extends BaseActivity implements View.OnClickListener {
    public LoginButton agreeButton;
    public CheckBox agreeCheckBox;
    public TextView cancelView;
    public TextView policyView;
    public TextView serviceView;

    /**
     * Static accessor for the agree button, for code that holds only a reference to this activity.
     */
    public static LoginButton getAgreeButton(AgreementActivity activity) {
        return activity.agreeButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initData() {
        policyView.setOnClickListener(this);
        serviceView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
    }

    @Override
    public void initListener() {
        // 设置文案
        agreeButton.setEnabled(false);
        // Because the button starts disabled, agreeing needs a checkbox change first. The button
        // shows 同意 both as its original text and its after text.
        agreeButton.setTextAfter("同意").setOriginalText("同意").setLength(10000L);
        agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(this));
    }

    @Override
    public void initView() {
        agreeCheckBox = findViewById(R.id.cb_agree);
        policyView = findViewById(R.id.tv_policy);
        serviceView = findViewById(R.id.tv_service);
        cancelView = findViewById(R.id.tv_cancel);
        agreeButton = findViewById(R.id.bt_agree);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.bt_agree) {
            Intent loginIntent = new Intent(AgreementActivity.this, LoginActivity.class);
            startActivity(loginIntent);
            // finish() removes the agreement screen, so going back from the login screen does not
            // return here.
            finish();
        } else if (i == R.id.tv_cancel) {
            finish();
        } else if (i == R.id.tv_policy) {
            Intent policyIntent = new Intent(AgreementActivity.this, PolicyActivity.class);
            startActivity(policyIntent);
        } else if (i == R.id.tv_service) {
            Intent serviceIntent = new Intent(AgreementActivity.this, AgreeActivity.class);
            startActivity(serviceIntent);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放资源
        agreeButton.cancelCountdown();
    }
}
