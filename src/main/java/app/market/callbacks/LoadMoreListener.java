package app.market.callbacks;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.marketactivity.ManaDataActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

public class LoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final ManaDataActivity activity;
    
    @java.lang.Override()
    public void onLoadMore() {
        // The index is advanced before the check, so the page tested by CommonUtils.hasNextPage is the one that would
        // be loaded.
        activity.pageNo = activity.ye++;
        // Only loads the next page while pages remain
        if (CommonUtils.hasNextPage(activity.pageNo, activity.totalPage)) {
            activity.loadPage();
        }
    }
    
    public LoadMoreListener(ManaDataActivity activity) {
        this.activity = activity;
    }
}
