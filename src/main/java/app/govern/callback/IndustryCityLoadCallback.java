/*
 * Handles a successful city-list response for AddIndustryActivity. When the status is true, it
 * swaps the activity's city bean list for the returned entries and rebuilds the name list in
 * matching order. If names remain, it opens showCityPicker with them.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.governactivity.AddIndustryActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class IndustryCityLoadCallback extends ResultCallback {
    public final AddIndustryActivity activity;

    public IndustryCityLoadCallback(AddIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        final ProvinceBean bean = (ProvinceBean) data;
        // A false status skips everything, leaving the old lists and showing no picker.
        if (bean.status) {
            // Clearing both lists before refilling keeps name index i pointing at city bean i,
            // which IndustryCitySelectListener uses to turn a picker position into a city code.
            AddIndustryActivity.getCityNames(activity).clear();
            AddIndustryActivity.getCityList(activity).clear();
            AddIndustryActivity.getCityList(activity).addAll(bean.data);
            for (ProvinceBean.DataBean item : AddIndustryActivity.getCityList(activity)) {
                AddIndustryActivity.getCityNames(activity).add(item.name);
            }
            // An empty city result is passed to CommonUtils.showToast as a message instead of opening an empty
            // picker.
            if (AddIndustryActivity.getCityNames(activity).size() == 0 || AddIndustryActivity.getCityNames(activity) == null) {
                CommonUtils.showToast("暂无相关城市数据!");
            } else {
                activity.showCityPicker(AddIndustryActivity.getCityNames(activity).toArray(new String[AddIndustryActivity.getCityNames(activity).size()]));
            }
        }
    }
}
