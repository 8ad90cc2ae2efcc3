package app.ui.callback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.personactivity.MyRecommendActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

/**
 * Loads more recommendations when the list asks for them. It advances the page number and requests
 * the next page only while pages remain.
 */
public class MyRecommendLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final MyRecommendActivity activity;

    public MyRecommendLoadMoreListener(MyRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the check, so the stored page changes even when no request
        // follows.
        MyRecommendActivity.setPage(activity, MyRecommendActivity.getAndIncrementNextPage(activity));
        // The next page is requested only while hasNextPage reports pages left for the current
        // page and the page count set by the load callback.
        if (CommonUtils.hasNextPage(MyRecommendActivity.getPage(activity), MyRecommendActivity.getPageCount(activity))) {
            MyRecommendActivity.loadNextPage(activity);
        }
    }
}
