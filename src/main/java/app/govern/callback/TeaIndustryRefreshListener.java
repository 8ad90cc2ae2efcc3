/*
 * Load-more handler for TeaIndustryActivity: it advances the page counters and requests the next
 * page only while pages remain.
 */
package app.govern.callback;

import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.governactivity.TeaIndustryActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

public class TeaIndustryRefreshListener implements ListViewUtils.OnLoadMoreListener {
    public final TeaIndustryActivity activity;

    public TeaIndustryRefreshListener(TeaIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Post-increment: with nextPageNo at 2, pageNo becomes 2 and nextPageNo 3. nextPageNo
        // advances even when no page is then loaded.
        activity.pageNo = activity.nextPageNo++;
        // Loads only when CommonUtils.hasNextPage accepts the new page number against the stored page count.
        if (CommonUtils.hasNextPage(activity.pageNo,
                activity.pageCount)) {
            activity.loadPage();
        }
    }
}
