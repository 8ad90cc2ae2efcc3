/*
 * Rebuilds AddRecommendActivity's county beans and county names from a ProvinceBean response, then
 * opens the county picker. Both lists are filled in the same order, so the position later picked
 * indexes the matching bean, which RecommendCountySelectCallback reads for the county id.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import common.util.CommonUtils;

/**
 * 区县
 */
public class RecommendCountyCallback extends ResultCallback {

    /**
     * 界面
     */
    public final AddRecommendActivity activity;

    public RecommendCountyCallback(AddRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean provinceBean = (ProvinceBean) result;
        if (provinceBean.status) {
            // Clearing both lists first makes each response replace the previous county options
            // rather than add to them.
            AddRecommendActivity.getCountyNames(activity).clear();
            AddRecommendActivity.getCountyBeans(activity).clear();
            AddRecommendActivity.getCountyBeans(activity).addAll(provinceBean.data);
            for (ProvinceBean.DataBean data : AddRecommendActivity.getCountyBeans(activity)) {
                AddRecommendActivity.getCountyNames(activity).add(data.name);
            }


            // An empty result shows a toast instead of opening an empty picker. A false status
            // skips the rebuild, the picker and the toast.
            if (AddRecommendActivity.getCountyNames(activity).size() != 0
                    && AddRecommendActivity.getCountyNames(activity) != null) {
                AddRecommendActivity.openCountyPicker(activity,
                        AddRecommendActivity.getCountyNames(activity).toArray(
                                new String[AddRecommendActivity.getCountyNames(activity)
                                        .size()]));
            } else {
                CommonUtils.showToast("暂无相关区县数据!");
            }
        }
    }
}
