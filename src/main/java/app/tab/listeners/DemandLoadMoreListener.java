package app.tab.listeners;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.supplyanddemandactivity.DemandTabActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

/**
 * 需求 Tab 列表的分页加载监听：更新页码，还有更多数据时加载下一页。
 */
public class DemandLoadMoreListener implements ListViewUtils.OnLoadMoreListener {

    public final DemandTabActivity activity;

    public DemandLoadMoreListener(DemandTabActivity activity) {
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
