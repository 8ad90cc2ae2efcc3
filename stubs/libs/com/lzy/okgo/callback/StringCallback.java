/*
 * Stand-in for com.lzy.okgo.callback.StringCallback of OkGo 3 (not served by any registry): hands
 * the response body as a String to onSuccess.
 */
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        return body.string();
    }
}
