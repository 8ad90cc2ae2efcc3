/*
 * Load-more handler for WeedFragment. It stores the next page index as the current page and calls
 * loadMore only while CommonUtils.hasNextPage allows that page against ALLPAGE.
 */
package app.fieldwork;

import common.util.CommonUtils;
import com.melvoto.caijixitong.utils.ListViewUtils;

public class WeedMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final WeedFragment fragment;

    public WeedMoreListener(WeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        //如果没有数据则不请求数据
        WeedFragment.setPage(fragment, WeedFragment.nextPage(fragment));
        if (CommonUtils.hasNextPage(WeedFragment.getPage(fragment),WeedFragment.getALLPAGE(fragment))){
            WeedFragment.loadMore(fragment);
        }
    }
}
