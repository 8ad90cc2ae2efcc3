/*
 * After the user type request, stores the returned id on the activity and loads the information
 * page for that id into the activity's web view. A false status does nothing.
 */
package app.ui.callback;

import com.melvoto.caijixitong.R;
import app.base2.ResultCallback;
import common.util.CommonUtils;
import app.text.StringHelper;
import com.melvoto.caijixitong.activity.personactivity.MyMsgActivity;
import com.melvoto.caijixitong.bean.UserTypeBean;

import java.util.HashMap;

/**
 * 我的信息领域
 * 获得用户类型后（回调）
 * 1获得对象id
 * 2加载我的信息
 */
public class MyMsgUserTypeCallback extends ResultCallback {

    public final MyMsgActivity activity;

    public MyMsgUserTypeCallback(MyMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        UserTypeBean bean = (UserTypeBean) data;
        if (bean.status) {
            activity.currentUserId = bean.data.id;
            HashMap<String, String> headers = new HashMap<>();
            // The id is appended after the question mark of the host based page path, and headers
            // is an empty map.
            String url = StringHelper.newBuilder(activity.getString(R.string.app_host) + "/htmlandroid/#/myCenter/informationAndroid?").append(activity.currentUserId).toString();
            CommonUtils.loadWebPage(activity, activity.webView, url, headers, activity.loading_view);
        }
    }

}
