package app.net;

import android.os.Handler;
import android.os.Looper;

import app.base2.ActionCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The request helper of the logout: posts an empty form to the server
 * address (setting ip_host) plus the path, with the login cookie; once the reply is in, it closes
 * the loading dialog and calls the callback on the main thread. The reply itself is not read.
 */
public class MyRxVolley {
    public static MyRxVolley instance;
    public final OkHttpClient client = new OkHttpClient();

    public static MyRxVolley getInstance() {
        if (instance == null) {
            instance = new MyRxVolley();
        }
        return instance;
    }

    public void post(String url, final ActionCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Request.Builder request = new Request.Builder()
                .url(MyApplication.appContext.getString(R.string.ip_host) + url)
                .post(new FormBody.Builder().build());
        String token = ((MyApplication) MyApplication.appContext.getApplicationContext()).getToken();
        if (token != null) {
            request.header("cookie", token);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.progressDialog.dismiss();
                        CommonUtils.showToast(R.string.onError);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.progressDialog.dismiss();
                        callback.onDone();
                    }
                });
            }
        });
    }
}
