package app.govern.callback;

import com.melvoto.caijixitong.activity.governactivity.GovernListActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;
import common.util.CommonUtils;

/**
 * Load-more handler for the govern list.
 */
public class GovernLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final GovernListActivity activity;

    public GovernLoadMoreListener(GovernListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page is updated before the check, so CommonUtils.hasNextPage sees the new value. The list loads only
        // when CommonUtils.hasNextPage returns true for that page and the total count.
        activity.currentPage = activity.nextPage++;
        if (CommonUtils.hasNextPage(activity.currentPage
                , activity.totalCount)) {
            activity.loadList();
        }
    }
}
