package app.tab.listeners;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.supplyanddemandactivity.SupplyTabActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

/**
 * 供应 Tab 列表的分页加载监听：更新页码，还有更多数据时加载下一页。
 */
public class SupplyLoadMoreListener implements ListViewUtils.OnLoadMoreListener {

    public final SupplyTabActivity activity;

    public SupplyLoadMoreListener(SupplyTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page is stored before the check, so it advances even when CommonUtils.hasNextPage returns false and
        // nothing loads.
        SupplyTabActivity.setCurrentPage(activity, SupplyTabActivity.takeNextPage(activity));
        if (CommonUtils.hasNextPage(SupplyTabActivity.getCurrentPage(activity), SupplyTabActivity.getTotalPages(activity))) {
            // Loads only when CommonUtils.hasNextPage accepts the new page against the stored total pages.
            SupplyTabActivity.requestNextPage(activity);
        }
    }
}
