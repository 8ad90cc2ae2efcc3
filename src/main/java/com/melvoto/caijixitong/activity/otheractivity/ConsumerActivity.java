/*
 * Shows a screen titled 零售商 from the activity_xfzlist layout, the same layout MarketActivity uses,
 * with only the back icon wired. initData relies on initView having already assigned backView.
 */
package com.melvoto.caijixitong.activity.otheractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;

/**
 *
 * @Name 零售商
 */
public class ConsumerActivity extends BaseActivity implements View.OnClickListener {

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
        titleView.setText("零售商");

    }

    @Override
    public void initListener() {

    }


    @Override
    public void initData() {

        backView.setOnClickListener(this);

    }


    /**
     * backView is the only view registered here, so any click finishes the activity and returns to
     * the previous screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
