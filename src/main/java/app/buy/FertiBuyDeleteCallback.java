/*
 * Handles the seedling delete response: when the server reports a true status it reloads the first
 * page, and on a false status it leaves the list as it is.
 */
package app.buy;

import com.melvoto.caijixitong.bean.DeleteBean;

import app.base2.ResultCallback;

public class FertiBuyDeleteCallback extends ResultCallback {

    private final SeedlingBuyFragment fragment;

    public FertiBuyDeleteCallback(SeedlingBuyFragment f) { super(); fragment = f; }

    @Override
    public void onSuccess(Object o) {
        DeleteBean bean = (DeleteBean) o;
        if (bean.status) SeedlingBuyFragment.loadFirstPage(fragment);
    }
}
