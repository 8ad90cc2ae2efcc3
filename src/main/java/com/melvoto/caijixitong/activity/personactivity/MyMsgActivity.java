/*
 * Hosts a WebView screen whose only startup work is posting an empty request for the current user
 * id; MyMsgUserTypeCallback receives the UserTypeBean response together with this activity.
 * onDestroy detaches and destroys the WebView before the superclass teardown.
 */
package com.melvoto.caijixitong.activity.personactivity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.ui.callbacks.BaseActivity;
import app.ui.callback.MyMsgUserTypeCallback;
import app.net.RequestHelper;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.UserTypeBean;

import java.util.HashMap;

public class MyMsgActivity extends BaseActivity implements View.OnClickListener {

    public String currentUserId;
    public WebView webView;
    public View loading_view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_new;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webView);
        loading_view = findViewById(R.id.loading_view);
    }

    @Override
    public void onDestroy() {
        // The WebView is removed from its parent before it is destroyed, and the field is then set
        // to null so later code sees that it is gone.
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

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // The endpoint is called with no parameters.
        HashMap<String, String> getCurId = new HashMap<>();

        RequestHelper getId = new RequestHelper<UserTypeBean>();
        getId.postToIp("/tea_bigdata/a/app/getCurrentUserId", getCurId, UserTypeBean.class, new MyMsgUserTypeCallback(this));
    }

    @Override
    public void onClick(View v) {
    }
}
