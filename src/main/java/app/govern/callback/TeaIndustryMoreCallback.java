/*
 * Appends a further page of results to TeaIndustryActivity's list and notifies the adapter.
 * Nothing is cleared and no status is checked.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.TeaIndustryActivity;
import com.melvoto.caijixitong.bean.IndustryBean;

public class TeaIndustryMoreCallback extends ResultCallback {
    public final TeaIndustryActivity activity;

    public TeaIndustryMoreCallback(TeaIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        final IndustryBean bean = (IndustryBean) data;
        TeaIndustryActivity.getIndustryList(activity).addAll(bean.list);
        TeaIndustryActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
