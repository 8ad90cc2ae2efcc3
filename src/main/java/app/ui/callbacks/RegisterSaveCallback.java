/*
 * Handles the registration save response. On success it opens the login screen, finishes
 * registration and plays the backward transition; on failure it shows the server message and stays
 * on the form.
 */
package app.ui.callbacks;

import android.content.Intent;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.firstactivity.LoginActivity;
import com.melvoto.caijixitong.activity.firstactivity.RegisterActivity;
import com.melvoto.caijixitong.bean.SaveBean;

/**
 * 功能：注册保存回调。
 * - status=true → 跳转登录页，finish()，播放退出动画
 * - status=false → 弹出服务端返回的错误提示
 */
public class RegisterSaveCallback extends ResultCallback {
    public final RegisterActivity activity;

    public RegisterSaveCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        SaveBean bean = (SaveBean) data;
        if (bean.status) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
            // Placed after startActivity and finish, so the animation applies to this transition.
            activity.overridePendingTransition(R.anim.pre_in, R.anim.pre_out);
        } else {
            CommonUtils.showToast(bean.message);
        }
    }
}
