/*
 * Appends the rows of a ManageBean response to ManaDataActivity's data list and redraws. Unlike
 * ManageDataResponseCallback, it keeps the existing rows and leaves totalPage unchanged.
 */
package app.market.callbacks;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.marketactivity.ManaDataActivity;
import com.melvoto.caijixitong.bean.ManageBean;

public class ManageDataAppendCallback extends ResultCallback {
    public final ManaDataActivity activity;
    
    @java.lang.Override()
    public void onSuccess(java.lang.Object t) {
        ManageBean bean = (ManageBean) t;
        ManaDataActivity.getDataList(activity).addAll(bean.list);
        // Without this notify, the list view would go on showing only the old rows.
        ManaDataActivity.getAdapter(activity).notifyDataSetChanged();
    }
    
    public ManageDataAppendCallback(ManaDataActivity activity) {
        super();
        this.activity = activity;
    }
}
