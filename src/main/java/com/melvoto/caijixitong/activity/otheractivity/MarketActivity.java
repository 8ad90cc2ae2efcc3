/*
 * Shows a screen titled 市场 that reuses the activity_xfzlist layout of ConsumerActivity. Only the
 * back icon is wired, and its listener is set in initData after initView has found it.
 */
package com.melvoto.caijixitong.activity.otheractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;

/**
 * @Name 市场
 */
public class MarketActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;
    public ImageView backView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xfzlist;
    }


    @Override
    public void initView() {

        backView = ((ImageView) findViewById(R.id.iv_back));
        titleView = ((TextView) findViewById(R.id.tv_centertitle));
        titleView.setText("市场");

    }

    @Override
    public void initListener() {

    }


    @Override
    public void initData() {

        backView.setOnClickListener(this);

    }

    /**
     * backView is the only view using this listener, so any click closes the activity and returns
     * to the previous screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
