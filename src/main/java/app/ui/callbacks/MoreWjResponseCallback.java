/*
 * Handles the first page of questionnaires. It always ends the refresh animation and hides the
 * list when the count is zero. Otherwise it replaces the list content and sets the total page
 * count from the item count.
 */
package app.ui.callbacks;

import android.view.View;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.firstactivity.MoreWjActivity;
import com.melvoto.caijixitong.bean.MoreWjBean;

/**
 * 功能：更多问卷列表响应回调（首页加载）。
 */
public class MoreWjResponseCallback extends ResultCallback {
    public final MoreWjActivity activity;

    public MoreWjResponseCallback(MoreWjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // Runs before the count check, so the spinner stops even when nothing is returned.
        MoreWjActivity.getRefreshLayout(activity).finishRefresh();
        MoreWjBean bean = (MoreWjBean) data;
        if (bean.count == 0) {
            MoreWjActivity.getRefreshLayout(activity).setVisibility(View.GONE);
        } else {
            MoreWjActivity.getRefreshLayout(activity).setVisibility(View.VISIBLE);
            // Clearing first keeps a refresh from appending duplicates to rows that are already
            // loaded.
            MoreWjActivity.getQuestionnaireList(activity).clear();
            MoreWjActivity.setTotalPages(activity, CommonUtils.getPageCount(bean.count));
            MoreWjActivity.getQuestionnaireList(activity).addAll(bean.list);
            MoreWjActivity.getQuestionnaireAdapter(activity).notifyDataSetChanged();
        }
    }
}
