/*
 * Adds a further page of ManageDataBean rows to the end of ManageFragment's list and refreshes the
 * adapter, keeping earlier pages so results accumulate.
 */
package app.tea.list;

import com.melvoto.caijixitong.bean.ManageDataBean;

import app.base2.ResultCallback;

public class SaleLoadMoreCallback extends ResultCallback<ManageDataBean> {
    private final ManageFragment fragment;

    public SaleLoadMoreCallback(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ManageDataBean result) {
        ManageFragment.getItems(this.fragment).addAll(result.list);
        ManageFragment.getAdapter(this.fragment).notifyDataSetChanged();
    }
}
