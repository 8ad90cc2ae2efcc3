/*
 * Routes the pull-to-refresh gesture to ConsumersActivity.reloadDataOf, the same reload that a
 * successful delete triggers.
 */
package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.ConsumersActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * 刷新回调
 */
public class ConsumerRefreshCallback implements RefreshLayout.RefreshListener {

    /**
     * 界面
     */
    public final ConsumersActivity activity;

    public ConsumerRefreshCallback(ConsumersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        ConsumersActivity.reloadDataOf(activity);
    }
}
