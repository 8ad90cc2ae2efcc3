/*
 * Shows a questionnaire (问卷) page in a WebView, loaded directly from the "nairUrl" intent extra.
 * The right-hand title text opens a file picker with request code 10401. When the picker returns
 * RESULT_OK, onActivityResult turns each chosen path into a File and appends it to selectedFiles.
 * onDestroy detaches and destroys the WebView before the activity goes away.
 */
package com.melvoto.caijixitong.activity.otheractivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.rosuh.filepicker.config.FilePickerManager;

/**
 * @Name 问卷查询页面
 */
public class QuestionnaireActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;
    public TextView rightView;
    public ImageView backView;
    public WebView webView;
    public View loadingView;
    /**
     * Files from every successful pick are appended here; the list is never cleared in this class,
     * so two picks give both batches, duplicates included.
     */
    public List<File> selectedFiles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }


    @Override
    public void initView() {

        backView = ((ImageView) findViewById(R.id.iv_back));
        webView = ((WebView) findViewById(R.id.webView));
        rightView = findViewById(R.id.tv_right);
        loadingView = findViewById(R.id.loading_view);
        titleView = ((TextView) findViewById(R.id.tv_centertitle));
        titleView.setText("问卷");

    }

    @Override
    public void initListener() {
        // The extra is used as the full URL with no host prefix, unlike DataActivity, and an empty
        // parameter map goes with it.
        String url = this.getIntent().getStringExtra("nairUrl");
        HashMap<String, String> params = new HashMap<>();
        CommonUtils.loadWebPage(this, webView, url, params, loadingView);

    }


    @Override
    public void initData() {
        backView.setOnClickListener(this);
        rightView.setOnClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying the request code 10401 used in onClick, together with RESULT_OK,
        // is read; a cancelled pick adds nothing.
        if (requestCode == 10401 && resultCode == Activity.RESULT_OK) {
            List<String> strings = FilePickerManager.INSTANCE.obtainData();
            // Each path returned by the picker becomes one File, in the order the paths are
            // listed.
            for (int i = 0;i < strings.size();i++){
                selectedFiles.add(new File(strings.get(i)) );
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Opens the picker from this activity; its result returns to onActivityResult
                // under request code 10401.
                FilePickerManager.INSTANCE.from(this).forResult(10401);
                break;

        }

    }

    @Override
    public void onDestroy() {
        // The null check together with the final null assignment prevents a second teardown.
        // Removing the WebView from its parent first means it is no longer in the view tree when
        // destroy() runs.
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
