/*
 * Handles a city-list response for the consumer form. When the status is true, it refills the
 * activity's city bean list and the matching name list from the response data. It then shows a
 * toast saying no city data is available if no names came back, or opens the city picker with the
 * names. A false status returns and leaves both lists unchanged.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.personactivity.AddConsumerActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class AddConsumerCityCallback extends ResultCallback {
    public final AddConsumerActivity activity;

    public AddConsumerCityCallback(AddConsumerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        ProvinceBean bean = (ProvinceBean) response;
        if (!bean.status) {
            return;
        }
        // Both lists are cleared and refilled together, so index i of the name array given to the
        // picker still points at bean i when a pick is handled later.
        AddConsumerActivity.getCityNames(activity).clear();
        AddConsumerActivity.getCityList(activity).clear();
        AddConsumerActivity.getCityList(activity).addAll(bean.data);
        for (ProvinceBean.DataBean data : AddConsumerActivity.getCityList(activity)) {
            AddConsumerActivity.getCityNames(activity).add(data.name);
        }
        if (AddConsumerActivity.getCityNames(activity).size() == 0 || AddConsumerActivity.getCityNames(activity) == null) {
            CommonUtils.showToast("暂无相关城市数据!");
        } else {
            activity.showCityPicker(AddConsumerActivity.getCityNames(activity).toArray(new String[AddConsumerActivity.getCityNames(activity).size()]));
        }
    }
}
