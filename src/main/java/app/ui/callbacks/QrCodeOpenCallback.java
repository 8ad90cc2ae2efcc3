/*
 * After the user-type request succeeds, opens the questionnaire at the stored list position in an
 * external viewer and plays the forward transition. The questionnaire's qrcodeUrl is extended with
 * a userInfoId parameter taken from the response. A false status does nothing.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.firstactivity.MoreWjActivity;
import com.melvoto.caijixitong.bean.MoreWjBean;
import com.melvoto.caijixitong.bean.UserTypeBean;

/**
 * 功能：打开问卷回调。
 * 获取用户 id 后拼接问卷链接，以 ACTION_VIEW 打开。
 */
public class QrCodeOpenCallback extends ResultCallback {
    public final MoreWjActivity activity;
    /**
     * Index into the activity's questionnaire list, fixed when the callback is created; the list
     * itself is read only when the response arrives.
     */
    public final int position;

    public QrCodeOpenCallback(MoreWjActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(Object data) {
        UserTypeBean bean = (UserTypeBean) data;
        if (bean.status) {
            String userInfoId = bean.data.id;
            Intent intent = new Intent("android.intent.action.VIEW");
            // The parameter is joined with "&", so qrcodeUrl is expected to already hold a query
            // string; a URL ending in "?id=7" with user id "42" becomes "?id=7&userInfoId=42".
            intent.setData(Uri.parse(((MoreWjBean.ListBean) MoreWjActivity.getQuestionnaireList(activity).get(position)).qrcodeUrl + "&userInfoId=" + userInfoId));
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
        }
    }
}
