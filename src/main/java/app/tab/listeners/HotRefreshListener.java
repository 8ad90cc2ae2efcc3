package app.tab.listeners;

import com.melvoto.caijixitong.activity.supplyanddemandactivity.HotTabActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * 推荐 Tab 的下拉刷新监听，刷新时重新加载数据。
 */
public class HotRefreshListener implements RefreshLayout.RefreshListener {

    public final HotTabActivity activity;

    public HotRefreshListener(HotTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh does nothing here except hand the reload to refresh.
        HotTabActivity.refresh(activity);
    }
}
