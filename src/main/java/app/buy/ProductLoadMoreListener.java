/*
 * Handles load-more on the seedling list. It stores the value from nextPageNo as the current page,
 * then loads the next page only if CommonUtils.hasNextPage accepts it against the page count.
 */
package app.buy;

import common.util.CommonUtils;

import com.melvoto.caijixitong.utils.ListViewUtils;

/**
 * 加载下页面监听器
 */
public class ProductLoadMoreListener implements ListViewUtils.OnLoadMoreListener {

    public final SeedlingBuyFragment fragment;

    public ProductLoadMoreListener(SeedlingBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        boolean hasMore;
        // The current page is updated before the hasNextPage check, so it moves on even when no
        // page is requested.
        SeedlingBuyFragment.setCurrentPage(fragment, SeedlingBuyFragment.nextPageNo(fragment));
        hasMore = CommonUtils.hasNextPage(SeedlingBuyFragment.getCurrentPage(fragment), SeedlingBuyFragment.getPageCount(fragment));
        if (hasMore) {
            SeedlingBuyFragment.loadNextPage(fragment);
        }
    }
}
