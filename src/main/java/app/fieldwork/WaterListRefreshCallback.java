/*
 * Handles a first-page response for WaterFragment and always stops the refresh animation first. On
 * a non-zero count it shows the list, replaces its rows with the new page, records the page count
 * and clears the application page flag.
 */
package app.fieldwork;

import android.view.View;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.WaterBean;

import app.base2.ResultCallback;
import common.util.CommonUtils;

public class WaterListRefreshCallback extends ResultCallback {
    public final WaterFragment fragment;

    public WaterListRefreshCallback(WaterFragment waterFragment) {
        this.fragment = waterFragment;
    }

    @Override public void onSuccess(Object result) {
        WaterFragment.getRefreshLayout(fragment).finishRefresh();
        WaterBean waterBean = (WaterBean) result;
        // Zero records hides the list without clearing it. The page flag stays set, so onResume
        // will reload.
        if (waterBean.count == 0) {
            WaterFragment.getRefreshLayout(fragment).setVisibility(View.GONE);
        } else {
            WaterFragment.getRefreshLayout(fragment).setVisibility(View.VISIBLE);
            WaterFragment.getItems(fragment).clear();
            // setTotalCount receives the result of CommonUtils.getPageCount, so it stores pages
            // rather than records. WaterListLoadMoreListener compares the page number against it.
            WaterFragment.setTotalCount(fragment, CommonUtils.getPageCount(waterBean.count));
            WaterFragment.getItems(fragment).addAll(waterBean.list);
            WaterFragment.getAdapter(fragment).notifyDataSetChanged();
            MyApplication app = (MyApplication) fragment.context.getApplicationContext();
            app.setPageFlag(null);
        }
    }
}
