/*
 * Adds a later page's SaleBean rows to the end of SaleFragment's list and redraws the adapter.
 * Existing rows, the total and visibility stay as they are.
 */
package app.tea.list;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.SaleBean;

public class SaleMoreCallback extends ResultCallback {
    public final SaleFragment fragment;
    public SaleMoreCallback(SaleFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(Object result) {
        SaleBean bean = (SaleBean) result;
        SaleFragment.getItems(fragment).addAll(bean.list);
        SaleFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
