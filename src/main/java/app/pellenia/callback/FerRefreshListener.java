/*
 * Reloads the fertilizer list each time the refresh layout reports a pull-to-refresh, leaving all
 * of the work to the activity's reload.
 */
package app.pellenia.callback;

import com.melvoto.caijixitong.activity.teagroweractivity.FerListActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class FerRefreshListener implements RefreshLayout.RefreshListener {
    public final FerListActivity activity;

    public FerRefreshListener(FerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        FerListActivity.reloadList(this.activity);
    }
}
