/*
 * Receives the area-name lookup for TeaIndustryActivity and then opens AddIndustryActivity via
 * callStartDetailActivity. Only a true status copies province, city and county into the activity
 * first.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.AddIndustryActivity;
import com.melvoto.caijixitong.activity.governactivity.TeaIndustryActivity;
import com.melvoto.caijixitong.bean.AreaNameBean;

public class TeaIndustryAreaCallback extends ResultCallback {
    public final TeaIndustryActivity activity;

    public TeaIndustryAreaCallback(TeaIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        final AreaNameBean bean = (AreaNameBean) data;
        if (bean.status) {
            activity.province = bean.data.province;
            activity.city = bean.data.city;
            activity.county = bean.data.county;
            TeaIndustryActivity.callStartDetailActivity(activity, AddIndustryActivity.class);
        } else {
            // With a false status, the activity's province, city and county fields keep their
            // earlier values, yet the same navigation still happens.
            TeaIndustryActivity.callStartDetailActivity(activity, AddIndustryActivity.class);
        }
    }
}
