/*
 * Shows the detail of one content item. It renders the "content" extra as HTML and labels the file
 * name. It also posts the "fileUrl" extra to the file endpoint, whose SubstanceSaveCallback can
 * store the server path through setFilePath. The download button works only after both fileSize
 * and filePath are known. It then fetches the file behind a blocking dialog.
 */
package com.melvoto.caijixitong.activity.firstactivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.CommonUtils;

import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.SubstanceSaveCallback;
import app.html.HtmlImageGetter;
import app.net.FileDownloadCallback;
import app.net.RequestHelper;
import app.text.StringHelper;

import com.lzy.okgo.request.GetRequest;
import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.SaveBean;

import java.util.HashMap;

/**
 * 内容详情
 */
public class SubstanceActivity extends BaseActivity implements View.OnClickListener {

    public ImageView iv_back;
    public ImageView iv_down;
    public TextView tv_centertitle;
    public TextView tv_name;
    public TextView tv_content;

    /**
     * Returns the stored path, so a callback can set and use it in one step.
     */
    public static String setFilePath(SubstanceActivity activity, String filePath) {
        activity.filePath = filePath;
        return filePath;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_substance;
    }

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_down = findViewById(R.id.iv_down);
        tv_centertitle = findViewById(R.id.tv_centertitle);
        tv_name = findViewById(R.id.tv_name);
        tv_content = findViewById(R.id.tv_content);

        tv_centertitle.setText("内容详情");
    }

    @Override
    public void initListener() {
        String content = getIntent().getStringExtra("content");
        if (TextUtils.isEmpty(content)) {
            tv_content.setText("暂无");
        } else {
            // The image getter is tied to tv_content, so images inside the HTML are loaded for
            // that view.
            tv_content.setText(Html.fromHtml(content, new HtmlImageGetter(this, tv_content), null));
        }
        String fileName = getIntent().getStringExtra("fileName");
        // The helper is given the "fileSize" key, and its return value becomes fileSize. The
        // download check below depends on this value.
        fileSize = StringHelper.setLabelAndGetExtra(tv_name, fileName, this, "fileSize");
        String fileUrl = getIntent().getStringExtra("fileUrl");
        // The request body has one entry, catalogParNames, holding the fileUrl extra.
        HashMap params = StringHelper.newHashMapWithEntry("catalogParNames", fileUrl);

        new RequestHelper().postToIp("/tea_bigdata/f/app/hdfsfileApp", params, SaveBean.class, new SubstanceSaveCallback(this));
    }

    @Override
    public void initData() {
        iv_back.setOnClickListener(this);
        iv_down.setOnClickListener(this);
    }

    public String filePath;
    public String fileSize;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_down:
                // Refuses to download when the size is missing, when it is exactly "0", or when
                // the server path has not arrived yet.
                if (TextUtils.isEmpty(fileSize) || fileSize.equals("0") || TextUtils.isEmpty(filePath)) {
                    CommonUtils.showToast("暂无文件!");
                } else {
                    // Joins the download_host resource, "/tea_bigdata" and filePath with no extra
                    // separator. For example, "<host>" plus "/docs/a.pdf" gives
                    // "<host>/tea_bigdata/docs/a.pdf".
                    String url = StringHelper.newBuilder(getString(R.string.download_host) + "/tea_bigdata")
                            .append(SubstanceActivity.this.filePath).toString();
                    // Long.parseLong throws NumberFormatException if fileSize is not a plain
                    // integer.
                    long size = Long.parseLong(fileSize);
                    Dialog alertDialog = new AlertDialog.Builder(this).create();
                    // The dialog cannot be dismissed by the user. It is passed to
                    // FileDownloadCallback together with the expected byte count.
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                    ((GetRequest) new GetRequest(url).tag(this)).execute(new FileDownloadCallback(alertDialog, size));
                }
                break;

        }
    }
}
