/*
 * Requests another page when the list reports that it reached its end.
 */
package app.form.callback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

public class FlagshipLoadMoreListener implements ListViewUtils.OnLoadMoreListener {

    public final FlagshipActivity activity;

    public FlagshipLoadMoreListener(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Post-increment gives pageNo the current nextPage and then advances nextPage. For
        // example, nextPage 2 gives pageNo 2 and nextPage 3. The counter advances even when no
        // load follows.
        activity.pageNo = activity.nextPage++;
        if (CommonUtils.hasNextPage(activity.pageNo, activity.totalPages)) {
            activity.loadStoreList();
        }
    }
}
