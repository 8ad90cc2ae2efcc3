package app.govern.callback;

import com.melvoto.caijixitong.activity.governactivity.TeaBrandActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;
import common.util.CommonUtils;

public class BrandLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
    public final TeaBrandActivity activity;

    public BrandLoadMoreListener(TeaBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page is set before the CommonUtils.hasNextPage check so the check uses the new value. The list loads
        // only when CommonUtils.hasNextPage returns true.
        activity.currentPage = activity.nextPage++;
        if (CommonUtils.hasNextPage(activity.currentPage, activity.totalCount)) {
            activity.loadList();
        }
    }
}
