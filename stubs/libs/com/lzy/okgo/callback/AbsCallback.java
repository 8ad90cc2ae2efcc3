/*
 * Stand-in for com.lzy.okgo.callback.AbsCallback of OkGo 3 (not served by any registry): the base
 * of StringCallback and FileCallback. Request.execute converts the OkHttp response on OkHttp's
 * thread with convertResponse, then delivers onSuccess or onError on the main thread.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    /** Runs on OkHttp's thread; a throw here ends in onError. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** Like OkGo's, the default only logs. */
    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed", response.getException());
    }

    public void downloadProgress(Progress progress) {
    }
}
