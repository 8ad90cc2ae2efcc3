/*
 * Appends a later page, parsed as a FertiBuyBean, to PesticideBuyFragment's list and notifies the
 * adapter, without clearing rows or changing the page count.
 */
package app.buy;

import com.melvoto.caijixitong.bean.FertiBuyBean;

import app.base2.ResultCallback;

public class PesticideLoadMoreCallback extends ResultCallback {

    private final PesticideBuyFragment fragment;

    public PesticideLoadMoreCallback(PesticideBuyFragment f) { super(); fragment = f; }

    @Override
    public void onSuccess(Object o) {
        FertiBuyBean bean = (FertiBuyBean) o;
        PesticideBuyFragment.getDataList(fragment).addAll(bean.list);
        PesticideBuyFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
