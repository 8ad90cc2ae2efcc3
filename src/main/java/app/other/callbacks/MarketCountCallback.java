/*
 * Shows the market count from a MarketBean response in SummaryActivity's market count view.
 */
package app.other.callbacks;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.otheractivity.SummaryActivity;
import com.melvoto.caijixitong.bean.MarketBean;

public class MarketCountCallback extends ResultCallback {
    public final SummaryActivity activity;
    
    @java.lang.Override()
    public void onSuccess(java.lang.Object t) {
        MarketBean bean = (MarketBean) t;
        // Joining with an empty string turns count into text; for example, 9 becomes "9".
        SummaryActivity.getMarketCountView(activity).setText("" + bean.count);
    }
    
    public MarketCountCallback(SummaryActivity activity) {
        super();
        this.activity = activity;
    }
}
