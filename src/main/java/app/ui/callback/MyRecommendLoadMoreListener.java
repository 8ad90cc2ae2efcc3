package app.ui.callback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.personactivity.MyRecommendActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

public class MyRecommendLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final MyRecommendActivity activity;

    public MyRecommendLoadMoreListener(MyRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the check, so hasMorePages tests the page about to be
        // requested; past the last page nothing loads.
        MyRecommendActivity.access$setPage(activity, MyRecommendActivity.access$getType(activity));
        if (CommonUtils.hasNextPage(MyRecommendActivity.access$getPage(activity), MyRecommendActivity.access$getPageCount(activity))) {
            MyRecommendActivity.access$loadNextPage(activity);
        }
    }
}
