/*
 * Holds app-wide state on the Application object: a static Context set at startup, plus the token,
 * pageFlag and pushTag strings that other screens read and write through it.
 */
package com.melvoto.caijixitong.application;

import android.app.Application;
import android.content.Context;

/**
 * 应用类：全局 Context、登录 token、页面间的状态标记（pageFlag）、推送 channelId。
 */
public class MyApplication extends Application {

    /**
     * Static and assigned in onCreate, so it is null until the Application has been created.
     */
    public static Context appContext;

    /** 登录返回的 session，请求时作为 cookie 头发送 */
    public String token;

    /** 页面间的标记：保存成功后为 "成功"，列表刷新后置 null；选图前为 "相册"、"头像" 等 */
    public String pageFlag;

    /** 推送绑定得到的 channelId */
    public String pushTag;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPageFlag() {
        return pageFlag;
    }

    public void setPageFlag(String pageFlag) {
        this.pageFlag = pageFlag;
    }

    public void setPushTag(String pushTag) {
        this.pushTag = pushTag;
    }
}
