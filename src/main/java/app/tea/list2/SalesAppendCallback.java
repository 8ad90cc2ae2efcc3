/*
 * Adds a fetched later page of sales to the fragment's item list and tells the adapter to redraw.
 */
package app.tea.list2;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.TeaSaleBean;

public class SalesAppendCallback extends ResultCallback {
    public final TeaSaleFragment fragment;

    public SalesAppendCallback(TeaSaleFragment teaSaleFragment) {
        fragment = teaSaleFragment;
    }

    @Override
    public void onSuccess(Object params) {
        TeaSaleBean bean= (TeaSaleBean) params;
        // Rows are added after the existing ones; nothing is cleared, unlike the first-page
        // callback.
        TeaSaleFragment.getItems(fragment).addAll(bean.list);
        TeaSaleFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
