/*
 * Shows a screen titled 资讯 from the activity_news layout, where the back icon is the only control
 * with a listener. initData depends on initView having already assigned backView.
 */
package com.melvoto.caijixitong.activity.otheractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;

/**
 *
 * @Name 资讯
 */
public class NewsActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;
    public ImageView backView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public void initView() {

        backView = ((ImageView) findViewById(R.id.iv_back));
        titleView = ((TextView) findViewById(R.id.tv_centertitle));
        titleView.setText("资讯");

    }

    @Override
    public void initListener() {

    }


    @Override
    public void initData() {

        backView.setOnClickListener(this);

    }


    /**
     * No view other than backView is registered, so every click finishes the activity without
     * checking the view id.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
