/*
 * Receives the area-name lookup for TeaSpringActivity and then opens AddSpringActivity via
 * navigateToClass. Only a true status first stores province, city and county through the
 * activity's setters.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.AddSpringActivity;
import com.melvoto.caijixitong.activity.governactivity.TeaSpringActivity;
import com.melvoto.caijixitong.bean.AreaNameBean;

public class TeaSpringAreaCallback extends ResultCallback {
    public final TeaSpringActivity activity;

    public TeaSpringAreaCallback(TeaSpringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        final AreaNameBean bean = (AreaNameBean) data;
        if (bean.status) {
            TeaSpringActivity.setProvince(activity, bean.data.province);
            TeaSpringActivity.setCity(activity, bean.data.city);
            TeaSpringActivity.setCounty(activity, bean.data.county);
            TeaSpringActivity.navigateToClass(activity, AddSpringActivity.class);
        } else {
            // A false status keeps the earlier province, city and county values but still
            // navigates the same way.
            TeaSpringActivity.navigateToClass(activity, AddSpringActivity.class);
        }
    }
}
