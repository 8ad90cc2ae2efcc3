/*
 * Shows the flagship count from a FlagshipBean response in SummaryActivity's flagship count view.
 */
package app.other.callbacks;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.otheractivity.SummaryActivity;
import com.melvoto.caijixitong.bean.FlagshipBean;

public class FlagshipCountCallback extends ResultCallback {
    public final SummaryActivity activity;
    
    @java.lang.Override()
    public void onSuccess(java.lang.Object t) {
        FlagshipBean bean = (FlagshipBean) t;
        // Joining with an empty string turns count into text; for example, 3 becomes "3".
        SummaryActivity.getFlagshipCountView(activity).setText("" + bean.count);
    }
    
    public FlagshipCountCallback(SummaryActivity activity) {
        super();
        this.activity = activity;
    }
}
