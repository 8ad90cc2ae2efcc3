/*
 * Shows the cooperative count from a CoprativeBean response in SummaryActivity's cooperative count
 * view.
 */
package app.other.callbacks;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.otheractivity.SummaryActivity;
import com.melvoto.caijixitong.bean.CoprativeBean;

public class CooperativeCountCallback extends ResultCallback {
    public final SummaryActivity activity;
    
    @java.lang.Override()
    public void onSuccess(java.lang.Object t) {
        CoprativeBean bean = (CoprativeBean) t;
        // Joining with an empty string turns count into text; for example, 7 becomes "7".
        SummaryActivity.getCooperativeCountView(activity).setText("" + bean.count);
    }
    
    public CooperativeCountCallback(SummaryActivity activity) {
        super();
        this.activity = activity;
    }
}
