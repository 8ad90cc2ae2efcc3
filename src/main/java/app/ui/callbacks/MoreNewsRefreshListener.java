/*
 * Forwards each pull-to-refresh gesture on the news list straight to MoreNewsActivity.reload and
 * keeps no state of its own.
 */
package app.ui.callbacks;

import com.melvoto.caijixitong.activity.firstactivity.MoreNewsActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * 功能：更多新闻下拉刷新监听。
 * 下拉时重置列表并重新加载。
 */
public class MoreNewsRefreshListener implements RefreshLayout.RefreshListener {
    public final MoreNewsActivity activity;

    public MoreNewsRefreshListener(MoreNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        MoreNewsActivity.reload(activity);
    }
}
