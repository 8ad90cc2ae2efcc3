package app.govern.callback;

import com.melvoto.caijixitong.activity.governactivity.GovernListActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;
import b.s.ha;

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
        // The page is updated before the check, so ha.a sees the new value. The list loads only
        // when ha.a returns true for that page and the total count.
        GovernListActivity.setCurrentPage(activity, GovernListActivity.getAndIncrementPage(activity));
        if (ha.a(GovernListActivity.getCurrentPage(activity)
                , GovernListActivity.getTotalCount(activity))) {
            GovernListActivity.invokeLoadList(activity);
        }
    }
}
