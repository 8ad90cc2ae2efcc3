/*
 * On a load-more event, first stores PesticideBuyFragment's next page index as its page number. It
 * then calls loadMore only if CommonUtils.hasNextPage accepts that number against the stored
 * total, so the number changes even when nothing is fetched.
 */
package app.buy;

import com.melvoto.caijixitong.utils.ListViewUtils;

import common.util.CommonUtils;

public class PesticideLoadMoreListener implements ListViewUtils.OnLoadMoreListener {

    private final PesticideBuyFragment fragment;

    public PesticideLoadMoreListener(PesticideBuyFragment f) { fragment = f; }

    @Override
    public void onLoadMore() {
        PesticideBuyFragment.setPageNo(fragment, PesticideBuyFragment.nextPageIndex(fragment));
        if (CommonUtils.hasNextPage(PesticideBuyFragment.getPageNo(fragment), PesticideBuyFragment.getTotalPages(fragment))) {
            fragment.loadMore();
        }
    }
}
