/*
 * On a load-more gesture, advances the questionnaire page counter and requests more items only
 * while CommonUtils.hasNextPage accepts the new current page against the stored total.
 */
package app.ui.callbacks;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.firstactivity.MoreWjActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

/**
 * 功能：更多问卷上拉加载监听。
 */
public class MoreWjLoadListener implements ListViewUtils.OnLoadMoreListener {
    public final MoreWjActivity activity;

    public MoreWjLoadListener(MoreWjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The counter advances on every call, even when no request follows.
        MoreWjActivity.setCurrentPage(activity, MoreWjActivity.getAndIncrementNextPage(activity));
        if (CommonUtils.hasNextPage(MoreWjActivity.getCurrentPage(activity), MoreWjActivity.getTotalPages(activity))) {
            MoreWjActivity.requestMoreQuestionnaires(activity);
        }
    }
}
