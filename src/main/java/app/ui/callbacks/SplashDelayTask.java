/*
 * When invoked, posts message code 0x65 to the splash activity's handler with a 2000 ms delay;
 * that is the code SplashHandler checks for.
 */
package app.ui.callbacks;

import app.permission.PermissionAction;

import com.melvoto.caijixitong.activity.firstactivity.SplashActivity;

/**
 * 功能：延迟跳转任务。
 * 发送延迟消息，在 2 秒后触发跳转逻辑。
 */
public class SplashDelayTask extends PermissionAction {
    public final SplashActivity activity;

    public SplashDelayTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void invoke() {
        SplashActivity.getHandler(activity).sendEmptyMessageDelayed(0x65, 2000L);
    }
}
