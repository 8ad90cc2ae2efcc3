package app.net;

import app.base2.ActionCallback;

import common.util.CommonUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.application.MyApplication;

/**
 * The request helper of the logout: posts an empty form to the server address (setting ip_host)
 * plus the path, with the login cookie; once the reply is in, it closes the loading dialog and
 * calls the callback. The reply itself is not read.
 */
public class MyRxVolley {
    public static MyRxVolley instance;

    public static MyRxVolley getInstance() {
        if (instance == null) {
            instance = new MyRxVolley();
        }
        return instance;
    }

    public void post(String url, final ActionCallback callback) {
        String token = ((MyApplication) MyApplication.appContext.getApplicationContext()).getToken();
        new PostRequest<String>(MyApplication.appContext.getString(R.string.ip_host) + url).headers("cookie", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonUtils.progressDialog.dismiss();
                        callback.onDone();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        CommonUtils.progressDialog.dismiss();
                        CommonUtils.showToast(R.string.onError);
                    }
                });
    }
}
