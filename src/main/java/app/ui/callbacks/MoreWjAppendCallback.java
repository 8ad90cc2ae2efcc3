/*
 * Handles a later questionnaire page: appends its items to the activity's existing list and
 * refreshes the adapter, leaving earlier items and the page total untouched.
 */
package app.ui.callbacks;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.firstactivity.MoreWjActivity;
import com.melvoto.caijixitong.bean.MoreWjBean;

/**
 * 功能：更多问卷追加回调。
 */
public class MoreWjAppendCallback extends ResultCallback {
    public final MoreWjActivity activity;

    public MoreWjAppendCallback(MoreWjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        MoreWjBean bean = (MoreWjBean) data;
        MoreWjActivity.getQuestionnaireList(activity).addAll(bean.list);
        // Without this notification the list view would not show the appended rows.
        MoreWjActivity.getQuestionnaireAdapter(activity).notifyDataSetChanged();
    }
}
