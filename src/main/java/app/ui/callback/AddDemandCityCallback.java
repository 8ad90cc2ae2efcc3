/*
 * Handles a city-list response for the demand form. When the status is true, it swaps the response
 * data into the activity's city bean list and builds the names in matching order. It then toasts
 * that no city data exists when the list is empty, or else opens the city picker.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class AddDemandCityCallback extends ResultCallback {
    public final AddDemandActivity activity;

    public AddDemandCityCallback(AddDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        ProvinceBean bean = (ProvinceBean) response;
        if (!bean.status) {
            return;
        }
        // Names and beans are rebuilt as a pair, because the city select listener maps the picked
        // position back into the bean list to read the id.
        AddDemandActivity.getCityNames(activity).clear();
        AddDemandActivity.getCityBeans(activity).clear();
        AddDemandActivity.getCityBeans(activity).addAll(bean.data);
        for (ProvinceBean.DataBean data : AddDemandActivity.getCityBeans(activity)) {
            AddDemandActivity.getCityNames(activity).add(data.name);
        }
        if (AddDemandActivity.getCityNames(activity).size() == 0 || AddDemandActivity.getCityNames(activity) == null) {
            CommonUtils.showToast("暂无相关城市数据!");
        } else {
            activity.showCityPicker(AddDemandActivity.getCityNames(activity).toArray(new String[AddDemandActivity.getCityNames(activity).size()]));
        }
    }
}
