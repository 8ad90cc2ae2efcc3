/*
 * Handles OtherBuyFragment's delete response by reloading the list through callLoadList only when
 * the returned status is true; a failed delete changes nothing here.
 */
package app.buy;

import com.melvoto.caijixitong.bean.DeleteBean;

import app.base2.ResultCallback;

public class OtherDeleteResultCallback extends ResultCallback {

    private final OtherBuyFragment fragment;

    public OtherDeleteResultCallback(OtherBuyFragment f) { super(); fragment = f; }

    @Override
    public void onSuccess(Object o) {
        DeleteBean bean = (DeleteBean) o;
        if (bean.status) OtherBuyFragment.callLoadList(fragment);
    }
}
