/*
 * Sends GET and POST requests with OkGo to one of three hosts read from string resources. Each
 * request carries the application's token as a cookie header, and the response goes to a callback
 * class that closes CommonUtils.progressDialog and hands parsed JSON to the caller's
 * ResultCallback.
 */
package app.net;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHelper<T> {

    public void postToIp(String url, Map<String, String> param, Class<?> responseType, ResultCallback<T> callback) {
        MyApplication mApplication;
        // When CommonUtils.isProxy() is true, no request is sent; the dialog is closed here
        // instead of in a callback.
        if(CommonUtils.isProxy()){
            CommonUtils.showToast(R.string.proxy);
            CommonUtils.progressDialog.dismiss();
        }else {
            mApplication = (MyApplication) MyApplication.appContext.getApplicationContext();
            String token = mApplication.getToken();
            // url is appended to the host string as-is, with no separator added.
            String userUrl = MyApplication.appContext.getString(R.string.ip_host) + url;
            PostRequest request = new PostRequest<>(userUrl).headers("cookie", token);
            request.params(param).execute(new IpPostCallback(RequestHelper.this, callback, responseType));
        }
    }

    public void postInstitute(String url, Map<String, String> param, Class<?> responseType, ResultCallback<T> callback) {
        MyApplication mApplication;
        if(CommonUtils.isProxy()){
            CommonUtils.showToast(R.string.proxy);
            CommonUtils.progressDialog.dismiss();
        }else {
            mApplication = (MyApplication) MyApplication.appContext.getApplicationContext();
            String token = mApplication.getToken();
            // Same as postToIp, but sent to server_host and handled by HostPostCallback.
            String userUrl = MyApplication.appContext.getString(R.string.server_host) + url;
            PostRequest request = new PostRequest<>(userUrl).headers("cookie", token);
            request.params(param).execute(new HostPostCallback(RequestHelper.this, callback, responseType));
        }
    }

    public void getFromIp(String url, Map<String, String> param, Class<?> responseType, ResultCallback<T> callback) {
        MyApplication mApplication;
        if(CommonUtils.isProxy()){
            CommonUtils.showToast(R.string.proxy);
            CommonUtils.progressDialog.dismiss();
        }else {
            mApplication = (MyApplication) MyApplication.appContext.getApplicationContext();
            String token = mApplication.getToken();
            String userUrl = MyApplication.appContext.getString(R.string.ip_get_host) + url;
            // Params go in the query string for GET, instead of a form body.
            GetRequest request = new GetRequest<>(userUrl).headers("cookie", token);
            request.params(param).execute(new IpGetCallback(RequestHelper.this, callback, responseType));
        }
    }

    /**
     * Returns true only when the text parses as a JSON object; arrays and malformed text return
     * false.
     */
    public static boolean isJsonValid(String json) {
        try {
            new JSONObject(json);
            return true;
        } catch (JSONException e1) {
            return false;
        }
    }

}
