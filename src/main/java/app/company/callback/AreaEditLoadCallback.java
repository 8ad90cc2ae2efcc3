/*
 * Handles the area lookup made before editing a company. On a true status the province, city and
 * county lists from AreaNameBean are copied onto CompanyListActivity, and then EditCompanyActivity
 * opens.
 */
package app.company.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.companyactivity.CompanyListActivity;
import com.melvoto.caijixitong.activity.companyactivity.EditCompanyActivity;
import com.melvoto.caijixitong.bean.AreaNameBean;

public class AreaEditLoadCallback extends ResultCallback {
    public final CompanyListActivity activity;

    public AreaEditLoadCallback(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        AreaNameBean bean = (AreaNameBean) data;
        if (bean.status) {
            activity.provinces = bean.data.province;
            activity.citys = bean.data.city;
            activity.countys = bean.data.county;
            CompanyListActivity.invokeOpenActivity(activity, EditCompanyActivity.class);
        } else {
            // A false status still opens the edit screen, and those activity fields keep their
            // earlier values.
            CompanyListActivity.invokeOpenActivity(activity, EditCompanyActivity.class);
        }
    }
}
