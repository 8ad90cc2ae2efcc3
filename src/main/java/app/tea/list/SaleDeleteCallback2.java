/*
 * Handles SaleFragment's delete reply through its static helpers: a true status reloads page 1,
 * and a false one leaves the list as it is.
 */
package app.tea.list;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.DeleteBean;

public class SaleDeleteCallback2 extends ResultCallback {
    public final SaleFragment fragment;
    public SaleDeleteCallback2(SaleFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(Object result) {
        DeleteBean bean = (DeleteBean) result;
        if (bean.status) SaleFragment.reloadFirstPage(fragment);
    }
}
