/*
 * Appends a further page of items to TeaSpringActivity's list and notifies the adapter. Existing
 * items are kept, and no status is checked.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.TeaSpringActivity;
import com.melvoto.caijixitong.bean.SpringBean;

public class TeaSpringMoreCallback extends ResultCallback {
    public final TeaSpringActivity activity;

    public TeaSpringMoreCallback(TeaSpringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        final SpringBean bean = (SpringBean) data;
        TeaSpringActivity.getItems(activity).addAll(bean.list);
        TeaSpringActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
