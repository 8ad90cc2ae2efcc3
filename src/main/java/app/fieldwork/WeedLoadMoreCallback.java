/*
 * Appends a later page of OtherBean results to FieldWorkFragment's list and notifies the adapter,
 * keeping existing rows so pages accumulate in order.
 */
package app.fieldwork;

import com.melvoto.caijixitong.bean.OtherBean;

import app.base2.ResultCallback;

public class WeedLoadMoreCallback extends ResultCallback<OtherBean> {
    private final FieldWorkFragment fragment;

    public WeedLoadMoreCallback(FieldWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(OtherBean result) {
        FieldWorkFragment.getItems(fragment).addAll(result.list);
        FieldWorkFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
