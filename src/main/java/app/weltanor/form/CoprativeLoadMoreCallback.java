/*
 * Reacts to the list's load-more event by advancing the page counter and, while pages remain,
 * asking the activity to load that page.
 */
package app.weltanor.form;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.coprativeactivity.CoprativeListActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

public class CoprativeLoadMoreCallback implements ListViewUtils.OnLoadMoreListener {

    public CoprativeLoadMoreCallback(CoprativeListActivity activity) {
        this.activity = activity;
    }

    public final CoprativeListActivity activity;

    @Override
    public void onLoadMore() {

        // pageNo takes nextPage's current value and nextPage then grows by one. For example, with
        // nextPage 2, pageNo becomes 2 and nextPage becomes 3, even when no load follows.
        activity.pageNo = activity.nextPage++;
        // Load the next page only while pages remain
        if (CommonUtils.hasNextPage(activity.pageNo, activity.totalPages)) {
            activity.loadList();
        }

    }
}
