/*
 * Connects the pull gesture on ManaDataActivity's RefreshLayout to ManaDataActivity.loadData, so
 * each pull asks the activity to load its data again.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.ManaDataActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class RefreshListener implements RefreshLayout.RefreshListener {
    public final ManaDataActivity activity;
    
    @java.lang.Override()
    public void onRefresh() {
        ManaDataActivity.loadData(activity);
    }
    
    public RefreshListener(ManaDataActivity activity) {
        this.activity = activity;
    }
}
