/*
 * Builds a multipart POST from a file path and a form field name and sends it asynchronously on a
 * shared OkHttp client. Both the failure and the reply are passed back through a Handler on the
 * context's main looper, so the toast and the callback run on the UI thread. A reply with a
 * non-success status shows the generic error toast instead of calling the callback.
 */
package app.net;

import android.content.Context;
import android.os.Handler;

import app.base2.StringCallback2;

import common.util.CommonUtils;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads an image: posts one local file as a multipart form part to the
 * server address (setting ip_host) plus the path, with the login cookie, and hands the reply text
 * to the callback on the main thread.
 */
public class FileUploader {
    /**
     * Static, so every uploader instance and every upload share one client.
     */
    public static final OkHttpClient client = new OkHttpClient();

    public void uploadAfterUserInfo(Context context, String url, String filePath, String fieldName, final StringCallback2 callback) {
        // Created before enqueueing because OkHttp runs onFailure and onResponse on a background
        // thread.
        final Handler mainHandler = new Handler(context.getMainLooper());
        File file = new File(filePath);
        // The part's file name is the last path element, so a path like /sdcard/pics/leaf.jpg is
        // sent as leaf.jpg under fieldName.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(fieldName, file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")))
                .build();
        Request.Builder request = new Request.Builder()
                .url(MyApplication.appContext.getString(R.string.ip_host) + url)
                .post(body);
        // With a null token the request is sent without a cookie header.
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
                        CommonUtils.showToast(R.string.onError);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                // Read here on the background thread because reading the body blocks and it can be
                // consumed only once.
                final String text = response.body().string();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onText(text);
                        } else {
                            CommonUtils.showToast(R.string.onError);
                        }
                    }
                });
            }
        });
    }
}
