/*
 * Shows a screen titled 填报事项 from the activity_careful layout. The back icon is its only wired
 * control. initData attaches the listener to backView, which initView assigns, so initView has to
 * run before initData.
 */
package com.melvoto.caijixitong.activity.otheractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;

/**
 * @Name 填报事项
 */
public class CarefulActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;
    public ImageView backView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_careful;
    }


    @Override
    public void initView() {

        backView = ((ImageView) findViewById(R.id.iv_back));
        titleView = ((TextView) findViewById(R.id.tv_centertitle));
        titleView.setText("填报事项");

    }

    @Override
    public void initListener() {

    }


    @Override
    public void initData() {

        backView.setOnClickListener(this);

    }

    /**
     * No other view uses this listener, so the view id is never checked and any click simply
     * finishes the activity.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
