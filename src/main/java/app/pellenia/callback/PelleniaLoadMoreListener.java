/*
 * Advances PelleniaListActivity to the next page number when more items are wanted, and requests
 * that page only while CommonUtils.hasNextPage allows it against the total page count.
 */
package app.pellenia.callback;

import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

public class PelleniaLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final PelleniaListActivity activity;

    public PelleniaLoadMoreListener(PelleniaListActivity pelleniaListActivity) {
        activity = pelleniaListActivity;
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the check, so it still grows even when no request
        // follows.
        PelleniaListActivity.setPageNo(activity, PelleniaListActivity.nextPageNo(activity));
        // Only request the next page while it is within the total page count
        if (CommonUtils.hasNextPage(PelleniaListActivity.getPageNo(activity), PelleniaListActivity.getTotalPage(activity))) {
            PelleniaListActivity.loadPelleniaPage(activity);
        }
    }
}
