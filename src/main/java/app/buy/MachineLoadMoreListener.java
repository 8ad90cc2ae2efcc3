/*
 * Handles a load-more gesture on the machine list. It advances pageNo from the fragment's
 * post-incremented counter, then requests that page only when hasNextPage accepts it against the
 * page total.
 */
package app.buy;

import common.util.CommonUtils;

import com.melvoto.caijixitong.utils.ListViewUtils;

/**
 * 加载下页面监听器
 */
public class MachineLoadMoreListener implements ListViewUtils.OnLoadMoreListener {

    public final MachineListFragment fragment;

    public MachineLoadMoreListener(MachineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        boolean hasMore;
        // After a reload, nextPage is 2, so pageNo becomes 2 and nextPage 3; pageNo advances even
        // when no request follows.
        MachineListFragment.setPageNo(fragment, MachineListFragment.nextPageNumber(fragment));
        hasMore = CommonUtils.hasNextPage(MachineListFragment.getPageNo(fragment), MachineListFragment.getTotal(fragment));
        if (hasMore) {
            MachineListFragment.loadMore(fragment);
        }
    }
}
