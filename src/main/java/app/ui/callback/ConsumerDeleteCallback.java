/*
 * Handles the server's reply to a consumer delete. A true status reloads the whole list; a false
 * status changes nothing on screen.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.personactivity.ConsumersActivity;
import com.melvoto.caijixitong.bean.DeleteBean;

/**
 * 消费者领域
 * 删除消费者（回调）
 * 成功后重新加载
 */
public class ConsumerDeleteCallback extends ResultCallback {

    public final ConsumersActivity activity;

    public ConsumerDeleteCallback(ConsumersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        DeleteBean db = (DeleteBean) data;
        if (db.status) {
            // This is the same reload that ConsumerRefreshCallback triggers, so a successful
            // delete has the same effect as a pull-to-refresh.
            ConsumersActivity.reloadDataOf(activity);
        }
    }

}
