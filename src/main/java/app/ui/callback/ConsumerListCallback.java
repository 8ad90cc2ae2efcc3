/*
 * Replaces the consumer list with a fresh first page. It stops the refresh indicator and hides the
 * list when the total count is zero. Otherwise it swaps in the new rows, recomputes totalPages for
 * later load-more checks and clears the application's page flag.
 */
package app.ui.callback;

import android.view.View;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.personactivity.ConsumersActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.ConsumerBean;

import common.util.CommonUtils;

/**
 * 列表回调
 */
public class ConsumerListCallback extends ResultCallback {

    /**
     * 界面
     */
    public final ConsumersActivity activity;

    public ConsumerListCallback(ConsumersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // finishRefresh runs before any check, so the refresh indicator stops even when the result
        // is empty.
        ConsumersActivity.getRefreshLayout(activity).finishRefresh();
        ConsumerBean consumerBean = (ConsumerBean) result;
        if (consumerBean.count == 0) {
            // With a count of 0 the old rows are not cleared; they stay in the list while the
            // layout is hidden.
            ConsumersActivity.getRefreshLayout(activity).setVisibility(View.GONE);
        } else {
            ConsumersActivity.getRefreshLayout(activity).setVisibility(View.VISIBLE);
            ConsumersActivity.getConsumers(activity).clear();
            // totalPages is derived from the server's total count and is what
            // ConsumerLoadMoreCallback compares pageNo against.
            activity.totalPages = CommonUtils.getPageCount(consumerBean.count);
            ConsumersActivity.getConsumers(activity).addAll(consumerBean.list);
            ConsumersActivity.getAdapter(activity).notifyDataSetChanged();
            MyApplication application = (MyApplication) activity.getApplication();
            application.setPageFlag(null);
        }
    }
}
