/*
 * Shows the bundled privacy policy page in a WebView under the title "privacy policy". A back
 * arrow closes the screen, and onDestroy releases the WebView.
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

public class PolicyActivity extends BaseActivity implements View.OnClickListener
{

    public TextView tv_centertitle;
    public ImageView iv_back;
    public WebView webView;
    public View mLoadingView;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_web;
    }

    @Override
    public void initListener()
    {
        HashMap<String ,String> params=new HashMap<>();
        // Loads the local asset privacy.html with an empty parameter map and passes the loading
        // view along.
        CommonUtils.loadWebPage(this,webView, "file:///android_asset/privacy.html",params,mLoadingView);
    }

    @Override
    public void initData()
    {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void initView()
    {
        iv_back=findViewById(R.id.iv_back);
        webView=findViewById(R.id.webView);
        mLoadingView=findViewById(R.id.loading_view);
        tv_centertitle=findViewById(R.id.tv_centertitle);
        tv_centertitle.setText("隐私政策");
    }

    @Override
    public void onClick(View v)
    {
        // Only iv_back is registered with this listener, so any click that arrives here closes the
        // screen.
        finish();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is taken out of its parent first, because a WebView must be out of the
            // view tree before destroy. The field is then cleared so the destroyed instance is not
            // reused.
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
