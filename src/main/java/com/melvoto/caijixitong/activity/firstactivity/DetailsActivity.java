/*
 * Displays one research report passed in through Intent extras. initView fills the headline,
 * publish date, editor name, image and the fixed title 研究报告. initListener renders the introduce
 * extra as HTML, with images loaded through HtmlImageGetter. The back icon closes the screen, and
 * the save button posts to the researcher-permission endpoint, leaving the result to
 * DetailsPowerCallback.
 */
package com.melvoto.caijixitong.activity.firstactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.html.HtmlImageGetter;
import app.net.RequestHelper;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.DetailsPowerCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.PowerBean;

import java.util.HashMap;

/**
 * 详细页
 */
public class DetailsActivity extends BaseActivity implements View.OnClickListener {
    public Button saveButton;
    public ImageView backView;
    public ImageView imageView;
    public TextView contentView;
    public TextView dateView;
    public TextView headlineView;
    public TextView nameView;
    public TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pest;
    }

    @Override
    public void initData() {
        backView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void initListener() {
        Intent intent = getIntent();
        String html = intent.getStringExtra("introduce");
        // A missing or empty introduce extra shows 暂无 instead of passing null or empty text to
        // Html.fromHtml.
        if (TextUtils.isEmpty(html)) {
            contentView.setText("暂无");
        } else {
            // The image getter is tied to contentView, so images in the HTML are loaded for that
            // view. The tag handler is null, so unknown tags get the default handling.
            Spanned introduceSpanned = Html.fromHtml(html, new HtmlImageGetter(this, contentView), null);
            contentView.setText(introduceSpanned);
        }
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_back);
        imageView = findViewById(R.id.iv_image);
        titleView = findViewById(R.id.tv_centertitle);
        dateView = findViewById(R.id.tv_date);
        nameView = findViewById(R.id.tv_name);
        headlineView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        saveButton = findViewById(R.id.bt_save);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String createDate = StringHelper.setLabelAndGetExtra(headlineView, title, this, "createDate");
        StringBuilder structure = StringHelper.newBuilder("发布时间：");
        // Only the first ten characters of createDate are shown, so a value such as yyyy-MM-dd
        // HH:mm:ss keeps just its date part. A null value or one shorter than ten characters
        // throws here.
        dateView.setText(structure.append(createDate.substring(0, 10)).toString());
        String name = intent.getStringExtra("name");
        @SuppressLint("DefaultLocale")
        String structure1 = String.format("编辑：%s", name);
        nameView.setText(structure1);
        String photo = intent.getStringExtra("photo");
        if (!TextUtils.isEmpty(photo)) {
            // Every | character is stripped from the photo path before loading. With no photo, the
            // image view keeps whatever the layout gives it.
            CommonUtils.loadImage(this, photo.replace("|", ""), imageView);
        }
        titleView.setText("研究报告");
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.bt_save) {
            HashMap<String, String> params = StringHelper.newHashMapAfterInit(this, "数据加载中，请稍候……");
            RequestHelper<PowerBean> requestHelper = new RequestHelper<>();
            requestHelper.postToIp("/tea_bigdata/a/app/checkAuthResearcher", params, PowerBean.class, new DetailsPowerCallback(this));
        }
    }
}
