/*
 * Connects the pull-down gesture of the demand list to reloadFirstPage, which resets paging and
 * fetches page one with the current keyword.
 */
package app.sales;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * 下拉刷新时重新加载第一页
 */
public class SalesRefreshListener implements RefreshLayout.RefreshListener {
    public final SalesFragment fragment;

    public SalesRefreshListener(SalesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        SalesFragment.triggerReload(fragment);
    }
}
