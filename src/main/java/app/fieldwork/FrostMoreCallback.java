/*
 * Handles results for FrostFragment.loadNextPage. It appends the returned rows to the shared items
 * list and refreshes the adapter, leaving earlier rows and totalCount unchanged.
 */
package app.fieldwork;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.bean.FrostBean;

public class FrostMoreCallback extends ResultCallback {
    public final FrostFragment fragment;

    public FrostMoreCallback(FrostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        FrostBean bean = (FrostBean) result;
        fragment.items.addAll(bean.list);
        fragment.adapter.notifyDataSetChanged();
    }
}
