/*
 * On a load-more event, sets FrostFragment's page number to the next index. It then asks for that
 * page only if CommonUtils.hasNextPage accepts it against the fragment's stored total.
 */
package app.fieldwork;

import com.melvoto.caijixitong.utils.ListViewUtils;

import common.util.CommonUtils;

public class WaterFragmentLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final FrostFragment fragment;

    public WaterFragmentLoadMoreListener(FrostFragment frostFragment) {
        this.fragment = frostFragment;
    }

    @Override public void onLoadMore() {
        FrostFragment.setPageNo(fragment, FrostFragment.nextPageIndex(fragment));
        if (CommonUtils.hasNextPage(FrostFragment.getPageNo(fragment), FrostFragment.getTotalCount(fragment))) {
            fragment.loadNextPage();
        }
    }
}
