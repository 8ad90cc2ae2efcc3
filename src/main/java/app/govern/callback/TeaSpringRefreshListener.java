/*
 * Forwards a pull-to-refresh gesture on TeaSpringActivity to its refreshData.
 */
package app.govern.callback;

import com.melvoto.caijixitong.activity.governactivity.TeaSpringActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class TeaSpringRefreshListener implements RefreshLayout.RefreshListener {
    public final TeaSpringActivity activity;

    public TeaSpringRefreshListener(TeaSpringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        TeaSpringActivity.refreshData(activity);
    }
}
