/*
 * Connects the pull-to-refresh gesture on TeaIndustryActivity's RefreshLayout to the activity's
 * loadData, so each pull starts a fresh load.
 */
package app.govern.callback;

import com.melvoto.caijixitong.activity.governactivity.TeaIndustryActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class TeaIndustryRefreshCallback implements RefreshLayout.RefreshListener {
    public final TeaIndustryActivity activity;

    public TeaIndustryRefreshCallback(TeaIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        TeaIndustryActivity.loadData(this.activity);
    }
}
