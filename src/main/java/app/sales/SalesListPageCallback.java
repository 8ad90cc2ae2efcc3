/*
 * Handles the first-page response for the supply list. It stops the pull-down header, then either
 * hides the list when the server reports no entries or refills it with the new page.
 */
package app.sales;

import android.view.View;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SellBean;

/**
 * 第一页数据返回后替换列表内容
 */
public class SalesListPageCallback extends ResultCallback {
    public final SalesListFragment fragment;

    public SalesListPageCallback(SalesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {

        // Stopped first so the header ends on both branches.
        SalesListFragment.getRefreshLayout(fragment).finishRefresh();
        SellBean sellBean = (SellBean) o;
        // With count 0 the whole refresh layout is hidden, while items and the app page flag stay
        // as they were, so onResume keeps reloading while the flag is "成功".
        if (sellBean.listGqts.count == 0) {
            SalesListFragment.getRefreshLayout(fragment).setVisibility(View.GONE);
        } else {
            SalesListFragment.getRefreshLayout(fragment).setVisibility(View.VISIBLE);
            // Clearing before addAll makes a reload replace the list rather than extend it.
            SalesListFragment.getItems(fragment).clear();

            // total becomes the page count derived from the entry count; SalesListLoadMoreListener
            // checks page numbers against it.
            SalesListFragment.setTotal(fragment, CommonUtils.getPageCount(sellBean.listGqts.count));

            SalesListFragment.getItems(fragment).addAll(sellBean.listGqts.list);
            SalesListFragment.getAdapter(fragment).notifyDataSetChanged();
            ((MyApplication) fragment.context.getApplicationContext()).setPageFlag(null);
        }

    }
}
