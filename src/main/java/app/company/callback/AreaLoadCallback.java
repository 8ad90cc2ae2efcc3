/*
 * Handles the result of loading every area level for a company. On a true status, all five lists
 * from AreaNameBean are stored on CompanyListActivity. Otherwise a toast says no area was found,
 * and the stored fields stay as they were.
 */
package app.company.callback;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.companyactivity.CompanyListActivity;
import com.melvoto.caijixitong.bean.AreaNameBean;

public class AreaLoadCallback extends ResultCallback {
    public final CompanyListActivity activity;

    public AreaLoadCallback(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        AreaNameBean areaNameBean = (AreaNameBean) data;
        if (areaNameBean.status) {
            activity.province = areaNameBean.data.province;
            activity.city = areaNameBean.data.city;
            activity.county = areaNameBean.data.county;
            activity.town = areaNameBean.data.town;
            activity.villages = areaNameBean.data.village;
            // The lookup runs only after all five lists are stored, so it reads the fresh values.
            activity.loadCompanyAreaName(activity.companyAreaId);
        } else {
            CommonUtils.showToast("暂未查询到地区!");
        }
    }
}
