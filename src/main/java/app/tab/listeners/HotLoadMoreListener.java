package app.tab.listeners;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.supplyanddemandactivity.HotTabActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

/**
 * 推荐 Tab 列表的分页加载监听：更新页码，还有更多数据时加载下一页。
 */
public class HotLoadMoreListener implements ListViewUtils.OnLoadMoreListener {

    public final HotTabActivity activity;

    public HotLoadMoreListener(HotTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page is stored before the check, so it advances even when CommonUtils.hasNextPage returns false and
        // nothing loads.
        activity.currentPage = activity.nextPage++;
        if (CommonUtils.hasNextPage(activity.currentPage, activity.total)) {
            // Loads only when CommonUtils.hasNextPage accepts the new page against the stored total.
            activity.loadPage();
        }
    }
}
