/*
 * On a load-more event, first stores OtherBuyFragment's next page index as its page number. It
 * then requests that page only if CommonUtils.hasNextPage accepts it against the stored total, so
 * the page number changes even when nothing is fetched.
 */
package app.buy;

import com.melvoto.caijixitong.utils.ListViewUtils;

import common.util.CommonUtils;

public class OtherLoadMoreListener implements ListViewUtils.OnLoadMoreListener {

    private final OtherBuyFragment fragment;

    public OtherLoadMoreListener(OtherBuyFragment f) { fragment = f; }

    @Override
    public void onLoadMore() {
        OtherBuyFragment.setPageNo(fragment, OtherBuyFragment.nextPageIndex(fragment));
        if (CommonUtils.hasNextPage(OtherBuyFragment.getPageNo(fragment), OtherBuyFragment.getTotalPages(fragment))) {
            fragment.loadMore();
        }
    }
}
