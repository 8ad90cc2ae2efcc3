package com.melvoto.caijixitong.activity.otheractivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import b.s.ha;

import app.ui.callbacks.BaseActivity;

import com.melvoto.caijixitong.R;

import f.a.a.c.h;
import f.a.a.c.i;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.rosuh.filepicker.FilePickerActivity;

/**
 * @Name 问卷查询页面
 */
public class QuestionnaireActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;
    public TextView rightView;
    public ImageView backView;
    public WebView webView;
    public View loadingView;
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
        // The "nairUrl" extra is loaded as-is; no parameters are added.
        String url = this.getIntent().getStringExtra("nairUrl");
        HashMap<String, String> params = new HashMap<>();
        ha.b(this, webView, url, params, loadingView);

    }


    @Override
    public void initData() {
        backView.setOnClickListener(this);
        rightView.setOnClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code used by the picker launch below and a successful result are
        // handled; a cancel leaves selectedFiles untouched.
        if (requestCode == 10401 && resultCode == Activity.RESULT_OK) {
            List<String> strings = i.e_4.a(false);
            // The counter shadows the imported class i, so i.e_4 cannot be referenced inside this
            // loop.
            for (int i = 0;i < strings.size();i++){
                // Paths are appended, so files from repeated picks accumulate.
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
                // Both references are weak and may be absent or already cleared; each is read once
                // into a local.
                h pickerManager = i.e_4.a(this);
                WeakReference<Activity> contextRef = pickerManager.w.b();
                b.l.a.i fragment = null;
                Activity activity;
                if (contextRef != null) {
                    activity = contextRef.get();
                } else {
                    activity = null;
                }
                WeakReference<b.l.a.i> fragmentRef = pickerManager.w.c();
                if (fragmentRef != null) {
                    fragment = fragmentRef.get();
                }
                // Launch the file picker from the bound fragment if there is one, else from the activity
                Intent intent = new Intent(activity, FilePickerActivity.class);
                if (fragment == null) {
                    // Request code 10401 must match the check in onActivityResult, or the chosen
                    // files are dropped.
                    activity.startActivityForResult(intent, 10401);
                } else {
                    fragment.startActivityForResult(intent, 10401);
                }
                break;

        }

    }

    @Override
    public void onDestroy() {
        // The null check and the reset to null make a repeated pass harmless; the view is released
        // before the base class tears down.
        if (webView != null) {
            webView.destroy();
            webView.freeMemory();
            webView.removeAllViews();
            webView = null;
        }
        super.onDestroy();
    }
}
