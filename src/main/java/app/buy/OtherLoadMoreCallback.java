/*
 * Appends the rows of a later page to OtherBuyFragment's list and notifies the adapter, without
 * clearing earlier rows or changing the page count.
 */
package app.buy;

import com.melvoto.caijixitong.bean.DataBuyBean;

import app.base2.ResultCallback;

public class OtherLoadMoreCallback extends ResultCallback {

    private final OtherBuyFragment fragment;

    public OtherLoadMoreCallback(OtherBuyFragment f) { super(); fragment = f; }

    @Override
    public void onSuccess(Object o) {
        DataBuyBean bean = (DataBuyBean) o;
        OtherBuyFragment.getDataList(fragment).addAll(bean.list);
        OtherBuyFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
