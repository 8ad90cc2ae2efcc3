/*
 * Answers a RefreshLayout pull-to-refresh by calling FlagshipActivity.refreshList. This is the
 * same reload that the area pick listeners and the delete callback use.
 */
package app.form.callback;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class FlagshipRefreshListener implements RefreshLayout.RefreshListener {

    public final FlagshipActivity activity;

    public FlagshipRefreshListener(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        FlagshipActivity.refreshList(activity);
    }
}
