/*
 * Links the pull-to-refresh gesture of RefreshLayout to a full reload of the company list through
 * invokeReloadCompanies.
 */
package app.company.callback;

import com.melvoto.caijixitong.activity.companyactivity.CompanyListActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class CompanyRefreshListener implements RefreshLayout.RefreshListener {
    public final CompanyListActivity activity;

    public CompanyRefreshListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        CompanyListActivity.invokeReloadCompanies(activity);
    }
}
