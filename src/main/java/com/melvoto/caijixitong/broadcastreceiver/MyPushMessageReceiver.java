package com.melvoto.caijixitong.broadcastreceiver;

import android.content.Context;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.melvoto.caijixitong.application.MyApplication;

import java.util.List;

/**
 * Receiver for push service callbacks. Only onBind changes app state, by handing the channel id to
 * MyApplication. The other callbacks just log, and onNotificationClicked does nothing.
 */
public class MyPushMessageReceiver extends PushMessageReceiver {

    public static final String TAG = "MyPushMessageReceiver";

    /**
     * 绑定请求的回调。
     *
     * @param context   BroadcastReceiver的执行Context
     * @param errorCode 绑定接口返回值，0 - 成功
     * @param appid     应用id
     * @param userId    应用user id
     * @param channelId 应用channel id
     * @param requestId 向服务端发起的请求id
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        // This goes to standard output rather than the TAG log, so logcat shows it under the
        // System.out tag.
        System.out.println("====responseString======" + responseString);
        // Success only adds a log line. The channel id below is passed to setPushTag whatever
        // errorCode is, so a failed bind still stores the channelId it received.
        if (errorCode == 0) {
            Log.d(TAG, "绑定成功");
        }

        ((MyApplication) context.getApplicationContext()).setPushTag(channelId);
    }

    /**
     * 接收透传消息的函数。
     *
     * @param context             上下文
     * @param message             推送的消息
     * @param customContentString 自定义内容,为空或者json字符串
     */
    @Override
    public void onMessage(Context context, String message, String customContentString) {
        // customContentString may be empty or null. Concatenation prints a null as the text
        // "null", so this line never throws on it.
        String messageString = "透传消息 onMessage=\"" + message
                + "\" customContentString=" + customContentString;
        Log.d(TAG, messageString);
    }

    /**
     * 接收通知点击的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
    }

    /**
     * 接收通知到达的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "通知到达 onNotificationArrived  title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;
        Log.d(TAG, notifyString);
    }

    /**
     * setTags()的回调函数。
     *
     * @param context     上下文
     * @param errorCode   错误码
     * @param successTags 设置成功的tag
     * @param failTags    设置失败的tag
     * @param requestId   请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> successTags, List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " successTags=" + successTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
    }

    /**
     * delTags()的回调函数。
     *
     * @param context     上下文
     * @param errorCode   错误码
     * @param successTags 成功删除的tag
     * @param failTags    删除失败的tag
     * @param requestId   请求的id
     */
    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> successTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " successTags=" + successTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
    }

    /**
     * listTags()的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码
     * @param tags      当前应用设置的所有tag
     * @param requestId 请求的id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        // Unlike the other tag callbacks, this line leaves out requestId. errorCode is logged but
        // never checked.
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        Log.d(TAG, responseString);
    }

    /**
     * 解绑的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码。0表示解绑定成功；非0表示失败。
     * @param requestId 请求的id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        Log.d(TAG, responseString);
        if (errorCode == 0) {
            Log.d(TAG, "解绑成功");
        }
    }
}
