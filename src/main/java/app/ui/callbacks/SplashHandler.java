/*
 * Receives the splash screen's delayed message and navigates. It reads the "isFirst" flag from the
 * "config" preferences, defaulting to true when unset. It then opens the agreement screen on first
 * launch and the login screen otherwise.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Message;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.firstactivity.AgreementActivity;
import com.melvoto.caijixitong.activity.firstactivity.LoginActivity;
import com.melvoto.caijixitong.activity.firstactivity.SplashActivity;

/**
 * 功能：延迟跳转 Handler。
 * 收到 0x65 消息后，根据是否首次启动跳转页面。
 * - 首次启动   → AgreementActivity
 * - 非首次启动 → LoginActivity
 */
public class SplashHandler extends Handler {
    public final SplashActivity activity;

    public SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other code are ignored.
        if (msg.what == 0x65) {
            // The true default sends a fresh install to the agreement screen; this class never
            // writes the flag itself.
            boolean isFirst = (Boolean) CommonUtils.getPreference("config", "isFirst", Boolean.valueOf(true));
            if (isFirst) {
                SplashActivity.jumpTo(activity, AgreementActivity.class);
            } else {
                SplashActivity.jumpTo(activity, LoginActivity.class);
            }
        }
    }
}
