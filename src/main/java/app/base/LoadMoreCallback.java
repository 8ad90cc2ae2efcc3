/*
 * Appends the rows of the next page to the fragment's items and refreshes the adapter; unlike
 * ReloadCallback, it never clears the list or checks the count.
 */
package app.base;

import com.melvoto.caijixitong.bean.DatasBean;

import app.base2.ResultCallback;

/**
 * 加载下一页的回调
 */

public class LoadMoreCallback extends ResultCallback {
    public final CheckFragment fragment;

    public LoadMoreCallback(CheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object t) {
        DatasBean m = (DatasBean) t;
        CheckFragment.getItems(this.fragment).addAll(m.list);
        CheckFragment.getAdapter(this.fragment).notifyDataSetChanged();
    }
}
