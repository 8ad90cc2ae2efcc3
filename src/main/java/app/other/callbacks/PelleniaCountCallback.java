/*
 * Shows the Pellenia count from a PelleniaBean response in SummaryActivity's Pellenia count view.
 */
package app.other.callbacks;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.otheractivity.SummaryActivity;
import com.melvoto.caijixitong.bean.PelleniaBean;

public class PelleniaCountCallback extends ResultCallback {
    public final SummaryActivity activity;
    
    @java.lang.Override()
    public void onSuccess(java.lang.Object t) {
        PelleniaBean bean = (PelleniaBean) t;
        // Joining with an empty string turns count into text; for example, 25 becomes "25".
        SummaryActivity.getPelleniaCountView(activity).setText("" + bean.count);
    }
    
    public PelleniaCountCallback(SummaryActivity activity) {
        super();
        this.activity = activity;
    }
}
