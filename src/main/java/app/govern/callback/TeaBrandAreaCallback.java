/*
 * Receives the area name lookup for TeaBrandActivity. When the status is true it copies province,
 * city and county onto the activity, then opens AddBrandActivity.
 */
package app.govern.callback;

import com.melvoto.caijixitong.activity.governactivity.AddBrandActivity;
import com.melvoto.caijixitong.activity.governactivity.TeaBrandActivity;
import com.melvoto.caijixitong.bean.AreaNameBean;

import app.base2.ResultCallback;

public class TeaBrandAreaCallback extends ResultCallback {
    public final TeaBrandActivity activity;

    public TeaBrandAreaCallback(TeaBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        AreaNameBean areaNameBean = (AreaNameBean) data;
        if (areaNameBean.status) {
            this.activity.province = areaNameBean.data.province;
            this.activity.city = areaNameBean.data.city;
            this.activity.county = areaNameBean.data.county;
            TeaBrandActivity.openActivity(this.activity, AddBrandActivity.class);
        } else {
            TeaBrandActivity.openActivity(this.activity, AddBrandActivity.class);
        }
    }
}
