/*
 * Pull-up handler for the supply list: it takes the next page number and asks the fragment to load
 * that page only when CommonUtils.hasNextPage accepts it against the stored total.
 */
package app.sales;

import common.util.CommonUtils;

import com.melvoto.caijixitong.utils.ListViewUtils;

/**
 * 上拉时若还有数据则加载下一页
 */
public class SalesListLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final SalesListFragment fragment;

    public SalesListLoadMoreListener(SalesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // nextPage advances on every call, even when no request follows. After a reload, the first
        // pull-up sets currentPage to 2 and nextPage to 3.
        SalesListFragment.setCurrentPage(fragment, SalesListFragment.takeNextPage(fragment));
        if (CommonUtils.hasNextPage(SalesListFragment.getCurrentPage(fragment), SalesListFragment.getTotal(fragment))) {
            SalesListFragment.triggerLoadMore(fragment);
        }
    }
}
