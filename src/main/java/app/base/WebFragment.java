package app.base;

import android.view.View;
import android.webkit.WebView;

import b.s.ha;

import com.melvoto.caijixitong.R;

import java.util.HashMap;

public class WebFragment extends BaseFragment {
    public WebView webView;
    public View loadingView;
    @Override
    public void initData() {
        HashMap<String,String> params = new HashMap<>();
        // Needs webView and loadingView to be bound already. BaseFragment calls createContentView
        // before initData.
        ha.a(getContext(), webView, "http://www.portal.example:8085/htmlandroid/index.html#/supplyAndroid", params,loadingView);
    }

    @Override
    public void initListener() {

    }

    @Override
    public View createContentView() {
        View v = ha.b(R.layout.activity_web_new);
        webView = (WebView) v.findViewById(R.id.webView);
        loadingView = v.findViewById(R.id.loading_view);
        return v;
    }



}
