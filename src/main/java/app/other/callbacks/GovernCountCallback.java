/*
 * Shows the govern count from a GovernBean response in SummaryActivity's govern count view.
 */
package app.other.callbacks;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.otheractivity.SummaryActivity;
import com.melvoto.caijixitong.bean.GovernBean;

public class GovernCountCallback extends ResultCallback {
    public final SummaryActivity activity;
    
    @java.lang.Override()
    public void onSuccess(java.lang.Object t) {
        GovernBean bean = (GovernBean) t;
        // Joining with an empty string turns count into text; for example, 40 becomes "40".
        SummaryActivity.getGovernCountView(activity).setText("" + bean.count);
    }
    
    public GovernCountCallback(SummaryActivity activity) {
        super();
        this.activity = activity;
    }
}
