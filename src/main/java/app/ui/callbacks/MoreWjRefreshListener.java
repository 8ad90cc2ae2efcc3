/*
 * Forwards each pull-to-refresh gesture on the questionnaire list straight to
 * MoreWjActivity.reload and keeps no state of its own.
 */
package app.ui.callbacks;

import com.melvoto.caijixitong.activity.firstactivity.MoreWjActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * 功能：更多问卷下拉刷新监听。
 */
public class MoreWjRefreshListener implements RefreshLayout.RefreshListener {
    public final MoreWjActivity activity;

    public MoreWjRefreshListener(MoreWjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        MoreWjActivity.reload(activity);
    }
}
