/*
 * Applies a first-page ManageDataBean response to ManageFragment. The refresh animation stops in
 * every case, and a zero count hides the list. Otherwise the rows are replaced, the page total is
 * stored and the application page flag is cleared.
 */
package app.tea.list;

import android.view.View;

import common.util.CommonUtils;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.ManageDataBean;

import app.base2.ResultCallback;

public class SaleRefreshCallback extends ResultCallback<ManageDataBean> {
    private final ManageFragment fragment;

    public SaleRefreshCallback(ManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ManageDataBean result) {
        ManageFragment.getRefreshLayout(this.fragment).finishRefresh();
        // On zero results the old rows are only hidden, not removed.
        if (result.count == 0) {
            ManageFragment.getRefreshLayout(this.fragment).setVisibility(View.GONE);
            return;
        }
        ManageFragment.getRefreshLayout(this.fragment).setVisibility(View.VISIBLE);
        // Clearing before adding makes a reload replace the rows instead of appending to them.
        ManageFragment.getItems(this.fragment).clear();
        this.fragment.total = CommonUtils.getPageCount(result.count);
        ManageFragment.getItems(this.fragment).addAll(result.list);
        ManageFragment.getAdapter(this.fragment).notifyDataSetChanged();
        ((MyApplication) this.fragment.context.getApplicationContext()).setPageFlag(null);
    }
}
