package app.form.callback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

public class FlagshipLoadMoreListener implements ListViewUtils.OnLoadMoreListener {

    public final FlagshipActivity activity;

    public FlagshipLoadMoreListener(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the check, so it moves on even when no further load follows.
        FlagshipActivity.setPage(activity, FlagshipActivity.getNextPage(activity));
        if (CommonUtils.hasNextPage(FlagshipActivity.getPage(activity), FlagshipActivity.getTotalPages(activity))) {
            FlagshipActivity.loadMore(activity);
        }
    }
}
