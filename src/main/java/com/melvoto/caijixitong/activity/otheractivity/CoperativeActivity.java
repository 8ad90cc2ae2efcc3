/*
 * Shows a screen titled 合作社 from the activity_hzslist layout, where only the back icon responds to
 * taps. initView assigns backView and initData then registers it, so initView must run first.
 */
package com.melvoto.caijixitong.activity.otheractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;

/**
 *
 * @Name 合作社
 */
public class CoperativeActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;
    public ImageView backView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hzslist;
    }


    @Override
    public void initView() {

        backView = ((ImageView) findViewById(R.id.iv_back));
        titleView = ((TextView) findViewById(R.id.tv_centertitle));
        titleView.setText("合作社");

    }

    @Override
    public void initListener() {

    }


    @Override
    public void initData() {

        backView.setOnClickListener(this);

    }

    /**
     * Only backView reaches this listener, so the method finishes the activity without checking
     * the view id.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
