/*
 * Handles responses to GET requests sent to the ip_get_host address. The progress dialog is
 * dismissed in every case. A JSON-object body is parsed into responseType for the callback;
 * anything else shows the JSON error toast.
 */
package app.net;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melvoto.caijixitong.R;

public class IpGetCallback extends StringCallback {
    public final ResultCallback callback;
    public final Class responseType;
    public IpGetCallback(RequestHelper requestHelper, ResultCallback callback, Class responseType) {
        this.callback = callback;
        this.responseType = responseType;

    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        CommonUtils.progressDialog.dismiss();
        CommonUtils.showToast(R.string.onError);
    }

    @Override
    public void onSuccess(Response<String> response) {
        CommonUtils.progressDialog.dismiss();
        // The body is parsed once to validate it and again by Gson to convert it.
        if (RequestHelper.isJsonValid(response.body())) {
            Object obj = GsonHolder.fromJson(response.body(), responseType);
            callback.onSuccess(obj);
        } else {
            CommonUtils.showToast(R.string.jsonerr);
        }
    }

}
