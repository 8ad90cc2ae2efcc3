/*
 * Advances the fertilizer list to its next page index when the list asks for more rows, and has
 * the screen load that page only if the page check passes.
 */
package app.pellenia.callback;

import com.melvoto.caijixitong.activity.teagroweractivity.FerListActivity;
import com.melvoto.caijixitong.utils.ListViewUtils.OnLoadMoreListener;
import common.util.CommonUtils;

public class FerLoadMoreListener implements OnLoadMoreListener {
    public final FerListActivity activity;

    public FerLoadMoreListener(FerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The index is stored before the check, so it advances even when no load follows.
        FerListActivity.setPageIndex(this.activity, FerListActivity.nextPageIndex(this.activity));
        // Only loads more when CommonUtils.hasNextPage accepts the new index against the stored page count.
        if (CommonUtils.hasNextPage(FerListActivity.getPageIndex(this.activity), FerListActivity.getPageCount(this.activity))) {
            this.activity.loadMore();
        }
    }
}
