package com.melvoto.caijixitong.activity.otheractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;

/**
 *
 * @Name 专家信息
 */
public class ExpertActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;
    public ImageView backView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert;
    }


    @Override
    public void initView() {

        // Views come from activity_expert; no other controls on this screen are wired.
        backView = ((ImageView) findViewById(R.id.iv_back));
        titleView = ((TextView) findViewById(R.id.tv_centertitle));
        titleView.setText("专家信息");

    }

    @Override
    public void initListener() {


    }


    @Override
    public void initData() {

        backView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The back arrow is the single click source; its handler just finishes this activity.
        finish();
    }

}
