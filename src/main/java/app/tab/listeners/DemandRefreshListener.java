package app.tab.listeners;

import com.melvoto.caijixitong.activity.supplyanddemandactivity.DemandTabActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * 需求 Tab 的下拉刷新监听，刷新时重新加载数据。
 */
public class DemandRefreshListener implements RefreshLayout.RefreshListener {

    public final DemandTabActivity activity;

    public DemandRefreshListener(DemandTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh does nothing here except hand the reload to refresh.
        DemandTabActivity.refresh(activity);
    }
}
