/*
 * Responds to the area lookup made before editing a shop. When the status is true, it stores the
 * returned province, city and county values on FlagshipActivity. In both outcomes it then opens
 * EditShopActivity.
 */
package app.form.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.EditShopActivity;
import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.bean.AreaNameBean;

public class FlagshipAreaEditCallback extends ResultCallback {

    public final FlagshipActivity activity;

    public FlagshipAreaEditCallback(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        AreaNameBean bean = (AreaNameBean) result;
        if (bean.status) {
            // These values are assigned before openActivity is called, so they are set by the time
            // the edit screen is requested.
            activity.provinces = bean.data.province;
            activity.citys = bean.data.city;
            activity.countys = bean.data.county;
            FlagshipActivity.openActivity(activity, EditShopActivity.class);
        } else {
            FlagshipActivity.openActivity(activity, EditShopActivity.class);
        }
    }
}
