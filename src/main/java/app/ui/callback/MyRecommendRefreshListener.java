/*
 * Turns a pull-to-refresh on the recommendation list into a full reload, the same path used after
 * a delete.
 */
package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.MyRecommendActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class MyRecommendRefreshListener implements RefreshLayout.RefreshListener {
    public final MyRecommendActivity activity;

    public MyRecommendRefreshListener(MyRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        MyRecommendActivity.callReload(activity);
    }
}
