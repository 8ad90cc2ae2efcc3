/*
 * Connects a pull-to-refresh gesture on the brand list to TeaBrandActivity.resetAndLoad, so each
 * pull restarts loading through the activity.
 */
package app.govern.callback;

import com.melvoto.caijixitong.activity.governactivity.TeaBrandActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class BrandRefreshListener implements RefreshLayout.RefreshListener {
    public final TeaBrandActivity activity;

    public BrandRefreshListener(TeaBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.resetAndLoad();
    }
}
