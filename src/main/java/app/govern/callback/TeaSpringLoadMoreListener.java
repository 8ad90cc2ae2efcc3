/*
 * Load-more handler for TeaSpringActivity: it moves the current page forward and asks for the next
 * page only while pages remain.
 */
package app.govern.callback;

import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.governactivity.TeaSpringActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

public class TeaSpringLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final TeaSpringActivity activity;

    public TeaSpringLoadMoreListener(TeaSpringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The value incrementNextPage returns becomes the current page. The counter moves even if
        // the check below then declines to load.
        TeaSpringActivity.setCurrentPage(activity, TeaSpringActivity.incrementNextPage(activity));
        // Loads only when CommonUtils.hasNextPage accepts the new current page against the stored total page count.
        if (CommonUtils.hasNextPage(TeaSpringActivity.getCurrentPage(activity), TeaSpringActivity.getTotalPages(activity))) {
            TeaSpringActivity.loadNextPage(activity);
        }
    }
}
