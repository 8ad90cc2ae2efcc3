/*
 * Appends one more page of consumers to the activity's existing list and redraws it. Unlike
 * ConsumerListCallback, it never clears the list, so each response extends the rows already shown.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.personactivity.ConsumersActivity;
import com.melvoto.caijixitong.bean.ConsumerBean;

/**
 * 追加
 */
public class ConsumerAppendCallback extends ResultCallback {

    /**
     * 界面
     */
    public final ConsumersActivity activity;

    public ConsumerAppendCallback(ConsumersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ConsumerBean consumerBean = (ConsumerBean) result;
        // The rows must be added before notifyDataSetChanged runs, so the adapter redraws with the
        // new entries included.
        ConsumersActivity.getConsumers(activity).addAll(consumerBean.list);
        ConsumersActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
