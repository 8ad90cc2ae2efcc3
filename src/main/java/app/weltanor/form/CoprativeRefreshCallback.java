/*
 * Treats a pull-to-refresh gesture as a full reload, using the same reloadList call that the
 * delete callback makes after a successful delete.
 */
package app.weltanor.form;

import com.melvoto.caijixitong.activity.coprativeactivity.CoprativeListActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class CoprativeRefreshCallback implements RefreshLayout.RefreshListener {

    public CoprativeRefreshCallback(CoprativeListActivity activity) {
        this.activity = activity;
    }

    public final CoprativeListActivity activity;

    @Override
    public void onRefresh() {
        CoprativeListActivity.reloadList(activity);

    }
}
