/*
 * Handles a successful city-list response for AddGovernActivity. When the status is true, it
 * replaces the activity's city bean list with the returned entries and rebuilds the name list in
 * the same order. If names remain, it passes them as an array to showCountyDialog.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.governactivity.AddGovernActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class GovernCityListCallback extends ResultCallback {
    public final AddGovernActivity activity;

    public GovernCityListCallback(AddGovernActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        final ProvinceBean bean = (ProvinceBean) data;
        // A false status leaves both lists and the screen unchanged.
        if (bean.status) {
            // Both lists are cleared first so a repeated request replaces entries instead of
            // appending. Names and beans stay index-aligned, which GovernItemSelectListener relies
            // on to map a picked position back to a bean.
            AddGovernActivity.getCityNames(activity).clear();
            AddGovernActivity.getCityBeans(activity).clear();
            AddGovernActivity.getCityBeans(activity).addAll(bean.data);

            for (ProvinceBean.DataBean item : AddGovernActivity.getCityBeans(activity)) {
                AddGovernActivity.getCityNames(activity).add(item.name);
            }
            // An empty result goes to CommonUtils.showToast with a message instead of opening an empty picker.
            if (AddGovernActivity.getCityNames(activity).size() == 0 || AddGovernActivity.getCityNames(activity) == null) {
                CommonUtils.showToast("暂无相关城市数据!");
            } else {
                activity.showCountyDialog(AddGovernActivity.getCityNames(activity).toArray(new String[AddGovernActivity.getCityNames(activity).size()]));
            }
        }

    }

}
