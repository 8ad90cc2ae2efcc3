/*
 * Handles the list's load-more event. It advances the page number and calls loadMoreData only
 * while CommonUtils.hasNextPage accepts pageNo against totalPages.
 */
package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.ConsumersActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

import common.util.CommonUtils;

/**
 * 加载更多
 */
public class ConsumerLoadMoreCallback implements ListViewUtils.OnLoadMoreListener {

    /**
     * 界面
     */
    public final ConsumersActivity activity;

    public ConsumerLoadMoreCallback(ConsumersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // This is a post-increment, so pageNo takes the counter's old value: with pageCounter 2,
        // pageNo becomes 2 and pageCounter becomes 3. The counter advances on every call.
        activity.pageNo = activity.pageCounter++;
        if (CommonUtils
                .hasNextPage(activity.pageNo,
                        activity.totalPages)) {
            activity.loadMoreData();
        }
    }
}
