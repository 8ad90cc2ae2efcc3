/*
 * Shows the company count from a CompanyBean response in SummaryActivity's company count view.
 */
package app.other.callbacks;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.otheractivity.SummaryActivity;
import com.melvoto.caijixitong.bean.CompanyBean;

public class CompanyCountCallback extends ResultCallback {
    public final SummaryActivity activity;
    
    @java.lang.Override()
    public void onSuccess(java.lang.Object t) {
        CompanyBean bean = (CompanyBean) t;
        // Joining with an empty string turns count into text; for example, 12 becomes "12".
        SummaryActivity.getCompanyCountView(activity).setText("" + bean.count);
    }
    
    public CompanyCountCallback(SummaryActivity activity) {
        super();
        this.activity = activity;
    }
}
