package app.fieldwork;

import com.melvoto.caijixitong.utils.ListViewUtils;

import common.util.CommonUtils;

public class LoadMoreCallback implements ListViewUtils.OnLoadMoreListener {

    public final PickFragment fragment;

    public LoadMoreCallback(PickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // The page counter advances first. The next page is requested only when
        // CommonUtils.hasNextPage accepts the new page against the total.
        PickFragment.setCurrentPage(fragment, PickFragment.takeNextPage(fragment));
        if (CommonUtils.hasNextPage(PickFragment.getCurrentPage(fragment), PickFragment.getTotalPages(fragment))) {
            PickFragment.callLoadNextPage(fragment);
        }
    }
}
