/*
 * Pull-up handler for the demand list: it takes the next page number and loads that page only when
 * CommonUtils.hasNextPage accepts it against the stored total.
 */
package app.sales;

import common.util.CommonUtils;

import com.melvoto.caijixitong.utils.ListViewUtils;

/**
 * 上拉时若还有数据则加载下一页
 */
public class SalesLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final SalesFragment fragment;

    public SalesLoadMoreListener(SalesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // nextPage advances on every call, even when no request follows. After a reload, the first
        // pull-up sets currentPage to 2 and nextPage to 3.
        SalesFragment.setCurrentPage(fragment, SalesFragment.takeNextPage(fragment));
        if (CommonUtils.hasNextPage(SalesFragment.getCurrentPage(fragment), SalesFragment.getTotal(fragment))) {
            SalesFragment.triggerLoadMore(fragment);
        }
    }
}
