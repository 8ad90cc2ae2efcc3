package app.buy;

import com.melvoto.caijixitong.bean.DeleteBean;

import app.base2.ResultCallback;

/**
 * Reloads the list only when the server reports success. Otherwise the rows stay unchanged.
 */
public class DataBuyDeleteCallback extends ResultCallback {

    private final OtherBuyFragment fragment;

    public DataBuyDeleteCallback(OtherBuyFragment f) { super(); fragment = f; }

    @Override
    public void onSuccess(Object o) {
        DeleteBean bean = (DeleteBean) o;
        if (bean.status) OtherBuyFragment.callLoadList(fragment);
    }
}
