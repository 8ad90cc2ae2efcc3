/*
 * Shows a portal page inside a WebView. createContentView finds the WebView and its loading view,
 * and initData asks CommonUtils to load the page with an empty parameter map. No listeners are
 * set.
 */
package app.base;

import android.view.View;
import android.webkit.WebView;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;

import java.util.HashMap;

public class WebFragment extends BaseFragment {
    public WebView webView;
    public View loadingView;
    @Override
    public void initData() {
        HashMap<String,String> params = new HashMap<>();
        // The URL is the portal_host string resource followed by a fixed route, so the host comes
        // from resources, not from this code.
        CommonUtils.loadWebPage(getContext(), webView, getString(R.string.portal_host) + "/htmlandroid/index.html#/supplyAndroid", params,loadingView);
    }

    @Override
    public void initListener() {

    }

    @Override
    public View createContentView() {
        View v = CommonUtils.inflate(R.layout.activity_web_new);
        webView = v.findViewById(R.id.webView);
        loadingView = v.findViewById(R.id.loading_view);
        return v;
    }



}
