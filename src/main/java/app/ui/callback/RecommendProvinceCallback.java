/*
 * Rebuilds AddRecommendActivity's province beans and province names from a ProvinceBean response,
 * then opens the province picker. Both lists are filled in the same order, so
 * RecommendProvinceSelectCallback can map the picked position to a province id.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

/**
 * 省份
 */
public class RecommendProvinceCallback extends ResultCallback {

    /**
     * 界面
     */
    public final AddRecommendActivity activity;

    public RecommendProvinceCallback(AddRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean provinceBean = (ProvinceBean) result;
        if (provinceBean.status) {
            // Both lists are cleared first, so each response replaces the earlier provinces.
            AddRecommendActivity.getProvinceNames(activity).clear();
            AddRecommendActivity.getProvinceBeans(activity).clear();
            AddRecommendActivity.getProvinceBeans(activity).addAll(provinceBean.data);
            for (ProvinceBean.DataBean data : AddRecommendActivity.getProvinceBeans(activity)) {
                AddRecommendActivity.getProvinceNames(activity).add(data.name);
            }
            // Unlike the city, county and town callbacks, there is no empty check: the picker
            // opens with whatever names arrived, even none.
            AddRecommendActivity.openProvincePicker(activity,
                    AddRecommendActivity.getProvinceNames(activity).toArray(
                            new String[AddRecommendActivity.getProvinceNames(activity)
                                    .size()]));
        }
    }
}
