/*
 * Handles the reply to ProductFragment.deleteItem: a true status reloads page 1, while a false
 * status leaves the list unchanged.
 */
package app.tea.list;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.DeleteBean;

public class ProductDeleteCallback extends ResultCallback {
    public final ProductFragment fragment;
    public ProductDeleteCallback(ProductFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(Object result) {
        DeleteBean bean = (DeleteBean) result;
        if (bean.status) fragment.requestFirstPage();
    }
}
