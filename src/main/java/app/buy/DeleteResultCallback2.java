/*
 * Handles the delete response. The result is cast to DeleteBean, and only a true status reloads
 * the list. A false status leaves the list as it is.
 */
package app.buy;

import com.melvoto.caijixitong.bean.DeleteBean;

import app.base2.ResultCallback;

public class DeleteResultCallback2 extends ResultCallback {
    private final FertilizerBuyFragment fragment;

    public DeleteResultCallback2(FertilizerBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the request was posted with DeleteBean as the response type; another
        // type would throw ClassCastException.
        DeleteBean bean = (DeleteBean) result;
        if (bean.status) {
            fragment.reloadList();
        }
    }

}
