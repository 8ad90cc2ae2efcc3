package com.melvoto.caijixitong.activity.otheractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;

/**
 * @Name 茶企
 */
public class EnterpriseActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;
    public ImageView backView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cqlist;
    }


    @Override
    public void initView() {

        // Both views are found in activity_cqlist; initData depends on backView being non-null.
        backView = ((ImageView) findViewById(R.id.iv_back));
        titleView = ((TextView) findViewById(R.id.tv_centertitle));
        titleView.setText("茶企");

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
        // Only the back arrow reaches this handler, so it finishes without checking the view.
        finish();
    }
}
