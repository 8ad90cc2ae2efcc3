package app.buy;

import common.util.CommonUtils;

import com.melvoto.caijixitong.utils.ListViewUtils;

/**
 * 加载下页面监听器
 */
public class ProductLoadMoreListener implements ListViewUtils.OnLoadMoreListener {

    public final FertiBuyFragment fragment;

    public ProductLoadMoreListener(FertiBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        boolean hasMore;
        // The current page takes the next page number, which then advances; the page is loaded
        // only while hasNextPage(current, pageCount) holds.
        FertiBuyFragment.setCurrentPage(fragment, FertiBuyFragment.nextPageNo(fragment));
        hasMore = CommonUtils.hasNextPage(FertiBuyFragment.getCurrentPage(fragment), FertiBuyFragment.getPageCount(fragment));
        if (hasMore) {
            FertiBuyFragment.loadNextPage(fragment);
        }
    }
}
