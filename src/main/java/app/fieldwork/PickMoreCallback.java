/*
 * Appends one further page of PickBean results to PickFragment's items and notifies the adapter;
 * unlike the first-page load it never clears existing items or reads the count.
 */
package app.fieldwork;

import com.melvoto.caijixitong.bean.PickBean;

import app.base2.ResultCallback;

public class PickMoreCallback extends ResultCallback {
    public final PickFragment fragment;

    public PickMoreCallback(PickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        PickBean pickBean = (PickBean) data;
        PickFragment.getItems(fragment).addAll(pickBean.list);
        PickFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
