/*
 * Called when the list view asks for more rows. It advances the page counter and fetches more only
 * while CommonUtils.hasNextPage allows it for totalCount.
 */
package app.company.callback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.companyactivity.CompanyListActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

public class CompanyLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final CompanyListActivity activity;

    public CompanyLoadMoreListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Post-increment: with nextPageNo 2, currentPage becomes 2 and nextPageNo 3. The counter
        // advances even when nothing is loaded.
        activity.currentPage = activity.nextPageNo++;
        if (CommonUtils.hasNextPage(activity.currentPage, activity.totalCount)) {
            activity.loadMoreCompanies();
        }
    }
}
