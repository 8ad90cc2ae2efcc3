package app.pellenia.callback;

import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * Pull-to-refresh always restarts from page one. PelleniaListResult then replaces the list
 * contents.
 */
public class PelleniaRefreshListener implements RefreshLayout.RefreshListener {
    public final PelleniaListActivity activity;

    public PelleniaRefreshListener(PelleniaListActivity pelleniaListActivity) {
        activity = pelleniaListActivity;
    }

    @Override
    public void onRefresh() {
        PelleniaListActivity.reloadFirstPage(activity);
    }
}
