/*
 * On a load-more gesture, advances the news page counter and requests the next page only while
 * CommonUtils.hasNextPage accepts the new current page against the stored total.
 */
package app.ui.callbacks;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.firstactivity.MoreNewsActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

/**
 * 功能：更多新闻上拉加载监听。
 * 递增当前页码，如果未超过总页数则继续请求。
 */
public class MoreNewsLoadListener implements ListViewUtils.OnLoadMoreListener {
    public final MoreNewsActivity activity;

    public MoreNewsLoadListener(MoreNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The counter advances on every call, even when no request follows.
        MoreNewsActivity.setCurrentPage(activity, MoreNewsActivity.getAndIncrementNextPage(activity));
        if (CommonUtils.hasNextPage(MoreNewsActivity.getCurrentPage(activity), MoreNewsActivity.getTotalPages(activity))) {
            MoreNewsActivity.requestMoreNews(activity);
        }
    }
}
