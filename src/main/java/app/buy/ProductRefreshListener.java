/*
 * Pull-to-refresh on the seedling list calls SeedlingBuyFragment.loadFirstPage to fetch the first
 * page again.
 */
package app.buy;

import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * 刷新监听器
 */
public class ProductRefreshListener implements RefreshLayout.RefreshListener {

    public final SeedlingBuyFragment fragment;

    public ProductRefreshListener(SeedlingBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        SeedlingBuyFragment.loadFirstPage(fragment);
    }
}
