/*
 * Handles the first-page load of recommendations. It always ends the refresh animation. An empty
 * result hides the list, while any other result replaces the items, sets the page count and
 * refreshes the adapter. After a successful load it also resets the application's page flag to
 * null.
 */
package app.ui.callback;

import android.view.View;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.personactivity.MyRecommendActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SupplyBean;

public class MyRecommendLoadCallback extends ResultCallback {
    public final MyRecommendActivity activity;

    public MyRecommendLoadCallback(MyRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // The refresh is finished before the count check, so the spinner stops even when the
        // result is empty.
        MyRecommendActivity.getRefreshLayout(activity).finishRefresh();
        SupplyBean bean = (SupplyBean) response;
        if (bean.listGqts.count == 0) {
            // With a count of zero, the old items are not cleared, only hidden, and the page count
            // keeps its previous value.
            MyRecommendActivity.getRefreshLayout(activity).setVisibility(View.GONE);
            return;
        }
        MyRecommendActivity.getRefreshLayout(activity).setVisibility(View.VISIBLE);
        MyRecommendActivity.getItems(activity).clear();
        // The page count comes from the total count, not from the size of this page, so later
        // load-more calls know when to stop.
        MyRecommendActivity.setPageCount(activity, CommonUtils.getPageCount(bean.listGqts.count));
        MyRecommendActivity.getItems(activity).addAll(bean.listGqts.list);
        MyRecommendActivity.getAdapter(activity).notifyDataSetChanged();
        ((MyApplication) activity.getApplication()).setPageFlag(null);
    }
}
