/*
 * Handles the delete response on MarketListActivity. A true status reloads the list through
 * loadData, and a false status leaves it untouched and shows no message.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.MarketListActivity;
import com.melvoto.caijixitong.bean.DeleteBean;

import app.base2.ResultCallback;

public class MarketListDeleteResultCallback extends ResultCallback {
    public final MarketListActivity activity;

    public MarketListDeleteResultCallback(MarketListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        DeleteBean deleteBean = (DeleteBean) data;
        if (deleteBean.status) {
            MarketListActivity.loadData(this.activity);
        }
    }
}
