package app.buy;

import com.melvoto.caijixitong.bean.FertiBuyBean;

import app.base2.ResultCallback;

/**
 * Appends a further page to the rows already shown. It never clears, hides or resets anything.
 */
public class FertiBuyNextPageCallback extends ResultCallback {

    private final FertiBuyFragment fragment;

    public FertiBuyNextPageCallback(FertiBuyFragment f) { super(); fragment = f; }

    @Override
    public void onSuccess(Object o) {
        FertiBuyBean bean = (FertiBuyBean) o;
        FertiBuyFragment.getBuyList(fragment).addAll(bean.list);
        FertiBuyFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
