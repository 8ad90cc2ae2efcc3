/*
 * Shows a web page whose address is the portal_host string resource plus a fixed path, with the
 * intent's name extra appended as the type query value. The same name is shown as the title, and
 * onDestroy tears the WebView down.
 */
package com.melvoto.caijixitong.activity.otheractivity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;

import java.util.HashMap;

/**
 * 茶叶指数页面
 */
public class TeaIndexActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;
    public ImageView backButton;
    public WebView webView;
    public View loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initListener() {
        String name = getIntent().getStringExtra("name");
        // The name is appended exactly as received, with no encoding done here. A null extra
        // becomes the text null in the query.
        String url = getString(R.string.portal_host) + "/tea_institute/fwm/releaseSystemApp.html?type=" + name;
        HashMap<String, String> map = new HashMap<>();
        CommonUtils.loadWebPage(this, webView, url, map, loadingView);
    }

    @Override
    public void initData() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.iv_back);
        webView = findViewById(R.id.webView);
        loadingView = findViewById(R.id.loading_view);
        titleView = findViewById(R.id.tv_centertitle);
        titleView.setText(getIntent().getStringExtra("name"));
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is removed from its parent first, so it is out of the view hierarchy
            // before destroy is called. The outer null check skips all cleanup if no view was
            // assigned.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.freeMemory();
            webView.removeAllViews();
            webView.destroy();
            // Clearing the field drops this activity's reference to the destroyed view before
            // super.onDestroy runs.
            webView = null;
        }
        super.onDestroy();
    }
}
