/*
 * Shows a form's description before it is filled in. The title and the text come from the
 * launching intent's name and introduce extras. The save button opens DataActivity and passes on
 * the itemId extra unchanged.
 */
package com.melvoto.caijixitong.activity.otheractivity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;

/**
 * 表单说明页面
 */
public class TableActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;//标题栏返回键
    public TextView titleView;//标题布局
    public Button saveButton;//保存并开始填写按钮
    public TextView contentView;//表单说明内容布局
    public String itemId;//传给DataActivity

    @Override
    public int getLayoutId() {
        return R.layout.activity_introduce;
    }

    @Override
    public void initListener() {
        // This relies on initView having assigned contentView first. If the introduce extra is
        // missing, setText receives null and the text view shows nothing.
        String introduce = getIntent().getStringExtra("introduce");//获取表单说明内容
        contentView.setText(introduce);
    }

    @Override
    public void initData() {
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.iv_back);
        saveButton = findViewById(R.id.bt_save);
        contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_centertitle);
        // itemId is read once here and kept for the save click. If the extra is absent it stays
        // null, and null is what gets forwarded to DataActivity.
        itemId = getIntent().getStringExtra("itemId");
        String name = getIntent().getStringExtra("name");
        titleView.setText(name);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_save:
                Intent intent = new Intent(this, DataActivity.class);
                intent.putExtra("itemId", itemId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
