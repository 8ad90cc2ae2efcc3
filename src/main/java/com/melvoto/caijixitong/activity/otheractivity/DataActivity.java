/*
 * Shows a 数据查询 page inside a WebView. The page URL is built from the portal_host string resource,
 * a fixed path and the "itemId" intent extra. initView finds the WebView and the loading view,
 * initListener starts the page load, and initData wires the back icon. onDestroy takes the WebView
 * apart before the activity is released.
 */
package com.melvoto.caijixitong.activity.otheractivity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;

import app.text.StringHelper;

import com.melvoto.caijixitong.R;

import java.util.HashMap;

/**
 * @Name 数据查询页面
 */
public class DataActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;
    public ImageView backView;
    public WebView webView;
    public View loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }


    @Override
    public void initView() {

        backView = ((ImageView) findViewById(R.id.iv_back));
        webView = ((WebView) findViewById(R.id.webView));
        loadingView = findViewById(R.id.loading_view);
        titleView = ((TextView) findViewById(R.id.tv_centertitle));
        titleView.setText("数据查询");

    }

    @Override
    public void initListener() {
        String id = this.getIntent().getStringExtra("itemId");
        HashMap<String, String> params = new HashMap<>();
        // The id is appended after "?id=", so the page receives the item as its id query
        // parameter. For example, itemId "17" yields portal_host +
        // "/tea_institute/fwm/datapayBaseApp.html?id=17".
        String url = StringHelper.concatStrings(getString(R.string.portal_host) + "/tea_institute/fwm/datapayBaseApp.html?id=",id);
        // An empty parameter map is passed together with loadingView, which loadWebPage receives
        // for this load.
        CommonUtils.loadWebPage(this, webView, url, params, loadingView);

    }


    @Override
    public void initData() {
        backView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        // The null check and the final null assignment keep the teardown from running twice on the
        // same WebView. It is detached from its parent before destroy(), so it is no longer part
        // of the view tree when destroyed.
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.freeMemory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
