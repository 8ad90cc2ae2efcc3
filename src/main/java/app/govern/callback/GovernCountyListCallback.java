/*
 * Handles a successful county-list response for AddGovernActivity. When the status is true, it
 * replaces the county bean list with the returned entries and rebuilds the county name list in the
 * same order. If names remain, it hands them as an array to showTownDialog.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.governactivity.AddGovernActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class GovernCountyListCallback extends ResultCallback {
    public final AddGovernActivity activity;

    public GovernCountyListCallback(AddGovernActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        final ProvinceBean bean = (ProvinceBean) data;
        // With a false status nothing is cleared, so the previously loaded counties stay in place.
        if (bean.status) {
            // Names are cleared and refilled from the beans in bean order, so index i in the name
            // array shown by showTownDialog matches bean i.
            AddGovernActivity.getCountyNames(activity).clear();
            AddGovernActivity.getCountyBeans(activity).clear();
            AddGovernActivity.getCountyBeans(activity).addAll(bean.data);

            for (ProvinceBean.DataBean item : AddGovernActivity.getCountyBeans(activity)) {
                AddGovernActivity.getCountyNames(activity).add(item.name);
            }
            // An empty county result is passed to CommonUtils.showToast as a message and no picker opens.
            if (AddGovernActivity.getCountyNames(activity).size() == 0 || AddGovernActivity.getCountyNames(activity) == null) {
                CommonUtils.showToast("暂无相关区县数据!");
            } else {
                activity.showTownDialog(AddGovernActivity.getCountyNames(activity).toArray(new String[AddGovernActivity.getCountyNames(activity).size()]));
            }
        }

    }

}
