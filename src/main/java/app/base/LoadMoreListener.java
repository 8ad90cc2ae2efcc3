/*
 * Reacts to the list reaching its end by taking the next page number and requesting it only while
 * CommonUtils.hasNextPage allows it for pageNo and totalCount.
 */
package app.base;

import common.util.CommonUtils;

import com.melvoto.caijixitong.utils.ListViewUtils;

/**
 * 加载下一页
 */

public class LoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final CheckFragment fragment;

    public LoadMoreListener(CheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // After the first load, nextPage is 2, so pageNo becomes 2 and nextPage becomes 3.
        // nextPage advances even when no request follows.
        CheckFragment.setPageNo(this.fragment, CheckFragment.takeNextPage(this.fragment));
        if (CommonUtils.hasNextPage(CheckFragment.getPageNo(this.fragment), CheckFragment.getTotalCount(this.fragment))) {
            CheckFragment.loadMore(this.fragment);
        }
    }
}
