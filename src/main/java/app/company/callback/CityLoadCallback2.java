/*
 * Handles a successful city-list response for the enterprise form. When the response status is
 * true, it rebuilds the activity's city entry list and a parallel name list from the returned
 * data. It then shows a no-data toast if there are no names, or opens the city picker with the
 * names. CityPickCallback later reads the same entry list by picker index.
 */
package app.company.callback;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.companyactivity.AddEnterpriseActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class CityLoadCallback2 extends ResultCallback {
    public final AddEnterpriseActivity activity;

    public CityLoadCallback2(AddEnterpriseActivity context) {
        this.activity = context;
    }

    @Override
    public void onSuccess(Object response) {
        ProvinceBean data = (ProvinceBean) response;
        if (data.status) {
            // Both lists are emptied before refilling, so a repeated load replaces the earlier
            // cities instead of appending. Name i always belongs to entry i.
            AddEnterpriseActivity.getCityNames(activity).clear();
            AddEnterpriseActivity.getCityList(activity).clear();
            AddEnterpriseActivity.getCityList(activity).addAll(data.data);
            for (ProvinceBean.DataBean it : AddEnterpriseActivity.getCityList(activity)) {
                AddEnterpriseActivity.getCityNames(activity).add(it.name);
            }
            if (AddEnterpriseActivity.getCityNames(activity).size() == 0 || AddEnterpriseActivity.getCityNames(activity) == null) {
                CommonUtils.showToast("暂无相关城市数据!");
            } else {
                // The names are copied into a String array sized to the list, and picker positions
                // follow that order.
                AddEnterpriseActivity.showCityPicker(activity, AddEnterpriseActivity.getCityNames(activity).toArray(new String[AddEnterpriseActivity.getCityNames(activity).size()]));
            }
        }
    }
}
