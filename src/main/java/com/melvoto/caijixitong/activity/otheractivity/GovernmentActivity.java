/*
 * Shows a screen titled 政府 from the activity_zflist layout, where the back icon is the only wired
 * control. initData registers backView, which initView assigns, so the two must run in that order.
 */
package com.melvoto.caijixitong.activity.otheractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;

/**
 * @Name 政府
 */
public class GovernmentActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;
    public ImageView backView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zflist;
    }


    @Override
    public void initView() {

        backView = ((ImageView) findViewById(R.id.iv_back));
        titleView = ((TextView) findViewById(R.id.tv_centertitle));
        titleView.setText("政府");

    }

    @Override
    public void initListener() {

    }


    @Override
    public void initData() {

        backView.setOnClickListener(this);

    }

    /**
     * backView is the only view using this listener, so every click finishes the activity
     * regardless of the view id.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
