/*
 * Connects the pull-down gesture of the supply list to reloadFirstPage, which resets paging and
 * fetches page one with the current keyword.
 */
package app.sales;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * 下拉刷新时重新加载第一页
 */
public class SalesListRefreshListener implements RefreshLayout.RefreshListener {
    public final SalesListFragment fragment;

    public SalesListRefreshListener(SalesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        SalesListFragment.triggerReload(fragment);
    }
}
