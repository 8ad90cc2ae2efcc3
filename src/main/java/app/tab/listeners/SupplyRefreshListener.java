package app.tab.listeners;

import com.melvoto.caijixitong.activity.supplyanddemandactivity.SupplyTabActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * 供应 Tab 的下拉刷新监听，刷新时重新加载数据。
 */
public class SupplyRefreshListener implements RefreshLayout.RefreshListener {

    public final SupplyTabActivity activity;

    public SupplyRefreshListener(SupplyTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh does nothing here except hand the reload to reload.
        SupplyTabActivity.reload(activity);
    }
}
