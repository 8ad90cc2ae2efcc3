/*
 * Hosts the main tabbed screen, passing the radio group's checked changes to MainTabListener.
 * initListener selects the home tab and asks the server for the latest android version, handing
 * the installed versionCode to VersionCheckCallback. showUpgradeDialog builds a non-cancelable
 * dialog whose update button starts a DownloadStartTask through ConfirmClickListener. Back presses
 * use the static SharedState fields to require two presses within two seconds before the process
 * is killed.
 */
package com.melvoto.caijixitong.activity.firstactivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;

import app.net.ConfirmClickListener;
import app.net.Placeholder;
import app.net.RequestHelper;
import app.net.SharedState;
import app.text.StringHelper;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.DownloadStartTask;
import app.ui.callbacks.MainTabListener;
import app.ui.callbacks.VersionCheckCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.VersionBean;

import java.util.HashMap;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {
    public RadioGroup tabGroup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        tabGroup.setOnCheckedChangeListener(new MainTabListener(this));
    }


    @Override
    public void initListener() {
        // Checking rb_home triggers the group's listener if it is already attached.
        tabGroup.check(R.id.rb_home);
        //首先获取版本号
        PackageManager localPackageManager = getPackageManager();
        // If the package lookup fails, versionCode stays 0 and is still passed to the callback.
        int versionCode = 0;
        try {
            versionCode = localPackageManager.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        HashMap<String, String> params = StringHelper.newHashMapWithTwoEntries("urlType", "android", "type", "tea");
        RequestHelper<VersionBean> requestHelper = new RequestHelper<>();
        requestHelper.postToIp("/tea_bigdata/f/app/findVersion", params, VersionBean.class, new VersionCheckCallback(this, versionCode));
    }

    public static void showUpgradeDialog(final MainActivity self, String url, long totalSize) {
        // The screen is kept on while the dialog and download run, and onPause clears the flag.
        self.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Placeholder progress = new Placeholder();
        DownloadStartTask mDownloadTask = new DownloadStartTask(self, url, totalSize);
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        final Dialog dialog = builder.create();
        dialog.setCancelable(false);//设置点击屏幕的时候，对话款不会消失；
        dialog.show();
        View view = CommonUtils.inflate(R.layout.alert_upgrade);
        // The custom layout is set after show() so it replaces the AlertDialog's own content,
        // which is created when the dialog is first shown.
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // A transparent window background lets the custom layout set the visible shape.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button button = view.findViewById(R.id.bt_update);
        button.setOnClickListener(new ConfirmClickListener(progress, dialog, mDownloadTask));

    }
    @Override
    public void initView() {
        tabGroup = findViewById(R.id.main_radio);
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at t=0 sets startTime and shows the toast. A second press at 1500
        // ms gives 1500, which is not over 2000, so the app exits. A second press at 2500 ms
        // instead shows the toast again and restarts the two-second window from then.
        if (SharedState.active) {
            SharedState.lastTime = System.currentTimeMillis();
            long tuneMillis = SharedState.lastTime - SharedState.startTime;
            if (tuneMillis > 2000) {
                CommonUtils.showToast(R.string.back);
                SharedState.startTime = System.currentTimeMillis();
                SharedState.active = true;
            } else {
                SharedState.active = false;
                SharedState.startTime = 0;
                SharedState.lastTime = 0;
                Process.killProcess(Process.myPid());
                System.exit(0);
                System.gc();
            }
        } else {
            SharedState.startTime = System.currentTimeMillis();
            SharedState.active = true;
            CommonUtils.showToast(R.string.back);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

}
