/*
 * Handles a later page of the supply list: the returned entries are appended after the current
 * ones and the adapter redraws.
 */
package app.sales;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.SellBean;

/**
 * 下一页数据返回后追加到列表
 */
public class SalesListAppendCallback extends ResultCallback {
    public final SalesListFragment fragment;

    public SalesListAppendCallback(SalesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        SellBean sellBean = (SellBean) o;
        // There is no duplicate check, so an overlapping page would show its entries twice.
        SalesListFragment.getItems(fragment).addAll(sellBean.listGqts.list);
        SalesListFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
