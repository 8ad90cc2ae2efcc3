/*
 * Handles a first-page response. It stops the refresh animation, then either hides the list when
 * count is zero, or replaces the items with page one and stores the page count.
 */
package app.fieldwork;

import android.view.View;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.FertiBean;

import app.base2.ResultCallback;
import common.util.CommonUtils;

public class FertiRefreshCallback extends ResultCallback {
    public final FertiListFragment fragment;

    public FertiRefreshCallback(FertiListFragment fertiListFragment) {
        this.fragment = fertiListFragment;
    }

    @Override public void onSuccess(Object result) {
        FertiListFragment.getRefreshLayout(fragment).finishRefresh();
        FertiBean fertiBean = (FertiBean) result;
        if (fertiBean.count == 0) {
            FertiListFragment.getRefreshLayout(fragment).setVisibility(View.GONE);
        } else {
            FertiListFragment.getRefreshLayout(fragment).setVisibility(View.VISIBLE);
            FertiListFragment.getItems(fragment).clear();
            // Stores the page count from CommonUtils.getPageCount, not the record count, and
            // getTotalPages hands it back to the fragment's listeners.
            FertiListFragment.setTotalPages(fragment, CommonUtils.getPageCount(fertiBean.count));
            FertiListFragment.getItems(fragment).addAll(fertiBean.list);
            FertiListFragment.getAdapter(fragment).notifyDataSetChanged();
            MyApplication app = (MyApplication) fragment.context.getApplicationContext();
            // Only a non-empty load clears the flag, so after a zero count onResume keeps
            // reloading while the flag reads "成功".
            app.setPageFlag(null);
        }
    }
}
