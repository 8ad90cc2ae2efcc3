/*
 * Rebuilds AddRecommendActivity's town beans and town names from a ProvinceBean response, then
 * opens the town picker. Both lists are filled in the same order, so the position later picked
 * indexes the matching bean, which RecommendTownSelectCallback reads for the town id.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import common.util.CommonUtils;

/**
 * 乡镇
 */
public class RecommendTownCallback extends ResultCallback {

    /**
     * 界面
     */
    public final AddRecommendActivity activity;

    public RecommendTownCallback(AddRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean provinceBean = (ProvinceBean) result;
        if (provinceBean.status) {
            // Clearing both lists first makes each response replace the previous town options
            // rather than add to them.
            AddRecommendActivity.getTownNames(activity).clear();
            AddRecommendActivity.getTownBeans(activity).clear();
            AddRecommendActivity.getTownBeans(activity).addAll(provinceBean.data);
            for (ProvinceBean.DataBean data : AddRecommendActivity.getTownBeans(activity)) {
                AddRecommendActivity.getTownNames(activity).add(data.name);
            }


            // An empty result shows a toast instead of opening an empty picker. A false status
            // skips the rebuild, the picker and the toast.
            if (AddRecommendActivity.getTownNames(activity).size() != 0
                    && AddRecommendActivity.getTownNames(activity) != null) {
                AddRecommendActivity.openTownPicker(activity,
                        AddRecommendActivity.getTownNames(activity).toArray(
                                new String[AddRecommendActivity.getTownNames(activity)
                                        .size()]));
            } else {
                CommonUtils.showToast("暂无相关乡镇数据!");
            }
        }
    }
}
