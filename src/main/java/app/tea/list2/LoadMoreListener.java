/*
 * Handles the list's load-more event by advancing the fragment's page number and requesting that
 * page only when one remains.
 */
package app.tea.list2;

import common.util.CommonUtils;

import com.melvoto.caijixitong.utils.ListViewUtils;

public class LoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final TeaSaleFragment fragment;

    public LoadMoreListener(TeaSaleFragment teaSaleFragment) {
        fragment = teaSaleFragment;
    }

    @Override
    public void onLoadMore() {
        // The page number is stored before the check, so it advances even when no request follows.
        TeaSaleFragment.setPageNo(fragment, TeaSaleFragment.nextPageNum(fragment));
        // Load only when CommonUtils.hasNextPage returns true for this page and the total.
        if(CommonUtils.hasNextPage(TeaSaleFragment.getPageNo(fragment), TeaSaleFragment.getTotalCount(fragment)))
            fragment.loadMore();
    }
}
