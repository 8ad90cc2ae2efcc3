/*
 * Receives the area names for a market entry. On a true status it copies all five levels, province
 * to village, onto MarketListActivity and then opens EditMessageActivity. A false status shows a
 * toast saying no area was found and opens nothing.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.EditMessageActivity;
import com.melvoto.caijixitong.activity.marketactivity.MarketListActivity;
import com.melvoto.caijixitong.bean.AreaNameBean;

import app.base2.ResultCallback;
import common.util.CommonUtils;

public class MarketListAreaCallback extends ResultCallback {
    public final MarketListActivity activity;

    public MarketListAreaCallback(MarketListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        AreaNameBean areaNameBean = (AreaNameBean) data;
        if (areaNameBean.status) {
            // All five fields are set before openActivity is called, so they are in place when the
            // editor starts.
            this.activity.province = areaNameBean.data.province;
            this.activity.city = areaNameBean.data.city;
            this.activity.county = areaNameBean.data.county;
            this.activity.town = areaNameBean.data.town;
            this.activity.village = areaNameBean.data.village;
            MarketListActivity.openActivity(this.activity, EditMessageActivity.class);
            return;
        }
        CommonUtils.showToast("暂未查询到地区!");
    }
}
