/*
 * Appends a fetched page's FertiBean records to the fragment's item list, which the adapter wraps,
 * then redraws it. It never clears the list or reads count.
 */
package app.fieldwork;

import com.melvoto.caijixitong.bean.FertiBean;

import app.base2.ResultCallback;

public class FertiLoadMoreCallback extends ResultCallback {
    public final FertiListFragment fragment;

    public FertiLoadMoreCallback(FertiListFragment fertiListFragment) {
        this.fragment = fertiListFragment;
    }

    @Override public void onSuccess(Object result) {
        FertiBean fertiBean = (FertiBean) result;
        FertiListFragment.getItems(fragment).addAll(fertiBean.list);
        FertiListFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
