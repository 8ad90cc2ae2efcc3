/*
 * Shows the bundled user agreement page from app assets in a WebView, with a loading view handed
 * to the page loader. A tap on back finishes the activity, and onDestroy tears the WebView down.
 */
package com.melvoto.caijixitong.activity.personactivity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;

import java.util.HashMap;

public class AgreeActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backView;

    public WebView webView;

    public TextView titleView;
    public View loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_back);
        webView = findViewById(R.id.webView);
        loadingView = findViewById(R.id.loading_view);
        titleView = findViewById(R.id.tv_centertitle);
        titleView.setText("服务协议");

    }

    @Override
    public void initData() {
        // A local asset page; the empty map is passed as the loader's params argument.
        String url="file:///android_asset/userAgreement.html";
        HashMap<String,String> addressParams=new HashMap<>();
        CommonUtils.loadWebPage(this,webView,url,addressParams,loadingView);

    }

    @Override
    public void initListener() {
        backView.setOnClickListener(this);

    }

    /**
     * Only backView registers this listener, so every click here means go back.
     */
    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its parent and destroyed before super.onDestroy, and the
        // field is cleared so it is no longer referenced after teardown.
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
