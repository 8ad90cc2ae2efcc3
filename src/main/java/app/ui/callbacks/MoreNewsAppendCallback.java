/*
 * Handles a later news page: appends its items to the activity's existing list and refreshes the
 * adapter, leaving earlier items and the total page count untouched.
 */
package app.ui.callbacks;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.firstactivity.MoreNewsActivity;
import com.melvoto.caijixitong.bean.MoreNewsBean;

/**
 * 功能：更多新闻加载更多响应回调（追加到列表）。
 */
public class MoreNewsAppendCallback extends ResultCallback {
    public final MoreNewsActivity activity;

    public MoreNewsAppendCallback(MoreNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        MoreNewsBean bean = (MoreNewsBean) data;
        MoreNewsActivity.getNewsList(activity).addAll(bean.list);
        // The adapter must be notified after the shared list changes, or the list view keeps
        // showing the old rows.
        MoreNewsActivity.getNewsAdapter(activity).notifyDataSetChanged();
    }
}
