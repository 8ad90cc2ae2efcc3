/*
 * Stores a looked-up area's five names on FlagshipActivity, then asks the activity for the area
 * name of the shop's area id. When the status is false, it only shows a toast.
 */
package app.form.callback;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.bean.AreaNameBean;

public class FlagshipAreaLookupCallback extends ResultCallback {

    public final FlagshipActivity activity;

    public FlagshipAreaLookupCallback(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        AreaNameBean bean = (AreaNameBean) result;
        if (bean.status) {
            // All five names are stored before fetchAreaName runs. fetchAreaName gets the shop's area
            // code, not anything from this response.
            activity.province = bean.data.province;
            activity.city = bean.data.city;
            activity.county = bean.data.county;
            activity.town = bean.data.town;
            activity.village = bean.data.village;
            activity.fetchAreaName(activity.shopAreaId);
        } else {
            // On failure no names are written, so the activity keeps whatever values it held
            // before, and no second lookup is made.
            CommonUtils.showToast("暂未查询到地区!");
        }
    }
}
