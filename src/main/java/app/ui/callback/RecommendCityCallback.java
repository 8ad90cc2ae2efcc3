/*
 * Rebuilds AddRecommendActivity's city beans and city names from a ProvinceBean response, then
 * opens the city picker. Both lists are filled in the same order, so the position later picked
 * indexes the matching bean, which RecommendCitySelectCallback reads for the city id.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import common.util.CommonUtils;

/**
 * 城市
 */
public class RecommendCityCallback extends ResultCallback {

    /**
     * 界面
     */
    public final AddRecommendActivity activity;

    public RecommendCityCallback(AddRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean provinceBean = (ProvinceBean) result;
        if (provinceBean.status) {
            // Clearing both lists first makes each response replace the previous city options
            // rather than add to them.
            AddRecommendActivity.getCityNames(activity).clear();
            AddRecommendActivity.getCityBeans(activity).clear();
            AddRecommendActivity.getCityBeans(activity).addAll(provinceBean.data);
            for (ProvinceBean.DataBean data : AddRecommendActivity.getCityBeans(activity)) {
                AddRecommendActivity.getCityNames(activity).add(data.name);
            }


            // An empty result shows a toast instead of opening an empty picker. A false status
            // skips the rebuild, the picker and the toast.
            if (AddRecommendActivity.getCityNames(activity).size() != 0
                    && AddRecommendActivity.getCityNames(activity) != null) {
                AddRecommendActivity.openCityPicker(activity,
                        AddRecommendActivity.getCityNames(activity).toArray(
                                new String[AddRecommendActivity.getCityNames(activity)
                                        .size()]));
            } else {
                CommonUtils.showToast("暂无相关城市数据!");
            }
        }
    }
}
