/*
 * Shows a screen titled 茶农 from the activity_growerlist layout, with only the back icon responding
 * to taps. initView must run before initData, because initData uses backView.
 */
package com.melvoto.caijixitong.activity.otheractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;

/**
 * @Name 茶农
 */
public class GrowerActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;
    public ImageView backView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_growerlist;
    }


    @Override
    public void initView() {

        backView = ((ImageView) findViewById(R.id.iv_back));
        titleView = ((TextView) findViewById(R.id.tv_centertitle));
        titleView.setText("茶农");

    }

    @Override
    public void initListener() {

    }


    @Override
    public void initData() {

        backView.setOnClickListener(this);

    }

    /**
     * Only backView is registered here, so the method finishes the activity without checking which
     * view was clicked.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
