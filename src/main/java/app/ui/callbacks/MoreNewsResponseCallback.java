/*
 * Handles the first page of news. It always ends the refresh animation and hides the list when the
 * server reports zero items. Otherwise it replaces the list content and records the total page
 * count derived from the item count.
 */
package app.ui.callbacks;

import android.view.View;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.firstactivity.MoreNewsActivity;
import com.melvoto.caijixitong.bean.MoreNewsBean;

/**
 * 功能：更多新闻列表响应回调（首页加载，清空旧列表重新填充）。
 */
public class MoreNewsResponseCallback extends ResultCallback {
    public final MoreNewsActivity activity;

    public MoreNewsResponseCallback(MoreNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // Runs before the count check, so the spinner also stops for an empty result.
        MoreNewsActivity.getRefreshLayout(activity).finishRefresh();
        MoreNewsBean bean = (MoreNewsBean) data;
        if (bean.count == 0) {
            MoreNewsActivity.getRefreshLayout(activity).setVisibility(View.GONE);
        } else {
            MoreNewsActivity.getRefreshLayout(activity).setVisibility(View.VISIBLE);
            // Clearing before adding makes a refresh replace the stale rows instead of duplicating
            // them.
            MoreNewsActivity.getNewsList(activity).clear();
            MoreNewsActivity.setTotalPages(activity, CommonUtils.getPageCount(bean.count));
            MoreNewsActivity.getNewsList(activity).addAll(bean.list);
            MoreNewsActivity.getNewsAdapter(activity).notifyDataSetChanged();
        }
    }
}
