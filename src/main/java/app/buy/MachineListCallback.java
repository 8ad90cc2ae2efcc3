/*
 * Applies a first-page reply to MachineListFragment. It stops the refresh indicator, then either
 * hides the list when the count is zero, or replaces the rows, recomputes the page count and
 * refreshes the adapter.
 */
package app.buy;

import android.view.View;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.MachinBean;

/**
 * 初次加载农机信息响应回调
 */
public class MachineListCallback extends ResultCallback {

    public final MachineListFragment fragment;

    public MachineListCallback(MachineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        MachineListFragment.getRefreshLayout(fragment).finishRefresh();
        MachinBean bean = ((MachinBean) result);
        // With a zero count, the list is only hidden: items keep their old rows, and the page flag
        // is left as it was.
        if (bean.count == 0) {
            MachineListFragment.getRefreshLayout(fragment).setVisibility(View.GONE);
        } else {
            MachineListFragment.getRefreshLayout(fragment).setVisibility(View.VISIBLE);
            MachineListFragment.getItems(fragment).clear();
            // The page count stored here is what load-more checks against before fetching another
            // page.
            MachineListFragment.setTotal(fragment, CommonUtils.getPageCount(bean.count));
            MachineListFragment.getItems(fragment).addAll(bean.list);
            MachineListFragment.getAdapter(fragment).notifyDataSetChanged();
            ((MyApplication) fragment.context.getApplicationContext()).setPageFlag(null);
        }
    }
}
