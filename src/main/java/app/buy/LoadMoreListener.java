package app.buy;

import com.melvoto.caijixitong.utils.ListViewUtils;

import common.util.CommonUtils;

public class LoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    private final FertilizerBuyFragment fragment;

    public LoadMoreListener(FertilizerBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Post-increment: pageNo takes the current page, then page advances, e.g. 2 is
        // requested and 3 is next. It advances even when no request follows.
        fragment.pageNo = fragment.page++;
        if (CommonUtils.hasNextPage(fragment.pageNo, fragment.count)) {
            fragment.loadMore();
        }
    }


}
