/*
 * Shows a screen titled 农资 built from the activity_agri layout, whose only wired control is the
 * back icon. initView finds the views and sets the title, and initData then attaches the click
 * listener, so initView must have run first or backView is still null.
 */
package com.melvoto.caijixitong.activity.otheractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;

/**
 *
 * @Name 农资
 */
public class AgriActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;
    public ImageView backView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agri;
    }


    @Override
    public void initView() {

        backView = ((ImageView) findViewById(R.id.iv_back));
        titleView = ((TextView) findViewById(R.id.tv_centertitle));
        titleView.setText("农资");

    }

    @Override
    public void initListener() {

    }


    @Override
    public void initData() {

        backView.setOnClickListener(this);

    }


    /**
     * Only backView is registered with this listener, so every click closes the screen without
     * checking the view id.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
