/*
 * Handles a later page of the demand list: the returned entries are appended after the existing
 * ones and the adapter redraws.
 */
package app.sales;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.SellBean;

/**
 * 下一页数据返回后追加到列表
 */
public class SalesAppendCallback extends ResultCallback {
    public final SalesFragment fragment;

    public SalesAppendCallback(SalesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        SellBean sellBean = (SellBean) o;
        // There is no duplicate check, so an overlapping page would show its entries twice.
        SalesFragment.getItems(fragment).addAll(sellBean.listGqts.list);
        SalesFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
