/*
 * Handles the first-page response for the demand list. It stops the pull-down header, then either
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
public class SalesPageCallback extends ResultCallback {
    public final SalesFragment fragment;

    public SalesPageCallback(SalesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {

        // Stopped first so the header ends on both branches.
        SalesFragment.getRefreshLayout(fragment).finishRefresh();
        SellBean sellBean = (SellBean) o;
        // With count 0 the whole refresh layout is hidden, while items and the app page flag stay
        // as they were, so onResume keeps reloading while the flag is "成功".
        if (sellBean.listGqts.count == 0) {
            SalesFragment.getRefreshLayout(fragment).setVisibility(View.GONE);
        } else {
            SalesFragment.getRefreshLayout(fragment).setVisibility(View.VISIBLE);
            // Clearing before addAll makes a reload replace the list rather than extend it.
            SalesFragment.getItems(fragment).clear();

            // total becomes the page count derived from the entry count; SalesLoadMoreListener
            // checks page numbers against it.
            SalesFragment.setTotal(fragment, CommonUtils.getPageCount(sellBean.listGqts.count));

            SalesFragment.getItems(fragment).addAll(sellBean.listGqts.list);
            SalesFragment.getAdapter(fragment).notifyDataSetChanged();
            ((MyApplication) fragment.context.getApplicationContext()).setPageFlag(null);
        }

    }
}
