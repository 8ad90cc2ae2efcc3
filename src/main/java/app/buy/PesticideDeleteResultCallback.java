/*
 * Handles PesticideBuyFragment's delete response by reloading the list through callLoadList only
 * when the returned status is true; a failed delete changes nothing here.
 */
package app.buy;

import com.melvoto.caijixitong.bean.DeleteBean;

import app.base2.ResultCallback;

public class PesticideDeleteResultCallback extends ResultCallback {

    private final PesticideBuyFragment fragment;

    public PesticideDeleteResultCallback(PesticideBuyFragment f) { super(); fragment = f; }

    @Override
    public void onSuccess(Object o) {
        DeleteBean bean = (DeleteBean) o;
        if (bean.status) PesticideBuyFragment.callLoadList(fragment);
    }
}
