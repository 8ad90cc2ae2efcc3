/*
 * On load-more, stores WaterFragment's next page index as its page number. It then fetches that
 * page only if CommonUtils.hasNextPage accepts it against the value kept by setTotalCount, which
 * holds a page count.
 */
package app.fieldwork;

import com.melvoto.caijixitong.utils.ListViewUtils;

import common.util.CommonUtils;

public class WaterListLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final WaterFragment fragment;

    public WaterListLoadMoreListener(WaterFragment waterFragment) {
        this.fragment = waterFragment;
    }

    @Override public void onLoadMore() {
        WaterFragment.setPageNo(fragment, WaterFragment.nextPageIndex(fragment));
        if (CommonUtils.hasNextPage(WaterFragment.getPageNo(fragment), WaterFragment.getTotalCount(fragment))) {
            fragment.loadNextPage();
        }
    }
}
