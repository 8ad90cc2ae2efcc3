/*
 * Handles the server's reply to a fuel purchase delete. When the DeleteBean status is true, the
 * fragment reloads page one; a false status leaves the list unchanged.
 */
package app.buy;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.DeleteBean;

/**
 * 删除响应回调
 */
public class DeleteResultCallback extends ResultCallback {

    public final FuelBuyFragment fragment;

    public DeleteResultCallback(FuelBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        boolean success = ((DeleteBean) result).status;
        if (success) {
            FuelBuyFragment.reload(fragment);
        }
    }
}
