/*
 * Shows a full-screen launch screen, then asks for storage read and write permissions before going
 * on. When they are granted, ActionCallbackListener gets a SplashDelayTask. When they are refused,
 * DeniedDialogListener handles the refusal with a DeniedPermissionDialog. Other classes reach the
 * handler and navigation through the static getHandler and jumpTo.
 */
package com.melvoto.caijixitong.activity.firstactivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import app.ui.callbacks.SplashDelayTask;
import app.ui.callbacks.SplashHandler;
import app.permission.ActionCallbackListener;
import app.permission.DeniedDialogListener;
import app.permission.DeniedPermissionDialog;
import app.permission.PermissionRationaleDialog;
import permission.Permissions;
import permission.source.PermissionStarter;

import com.melvoto.caijixitong.R;

public class SplashActivity extends Activity {
    public Handler handler = new SplashHandler(this);

    public static void jumpTo(SplashActivity activity, Class clas) {
        activity.startActivityAndFinish(clas);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before any content is set, so this
        // comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 不要顶部标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // This flag is set when the launch only brought an existing task to the front, so the
        // splash closes itself instead of running the permission flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        DeniedPermissionDialog deniedPermissionDialog = new DeniedPermissionDialog();
        SplashDelayTask task = new SplashDelayTask(this);
        Permissions.factory.create(new PermissionStarter(this))
                .permissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
                .rationale(new PermissionRationaleDialog()).onGranted(new ActionCallbackListener(deniedPermissionDialog, task))
                .onDenied(new DeniedDialogListener(deniedPermissionDialog,this)).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every pending message and callback on the handler, so nothing queued for later
        // runs on a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public static Handler getHandler(SplashActivity activity) {
        return activity.handler;
    }

    public final void startActivityAndFinish(Class<? extends Activity> c) {
        startActivity(new Intent(this, c));
        // Finishing means Back from the next screen does not return to the splash.
        finish();
    }
}
