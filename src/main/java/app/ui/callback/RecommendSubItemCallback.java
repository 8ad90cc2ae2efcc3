/*
 * Fills AddRecommendActivity's tea sub-item lists from a TeaClassifyItemBean and opens the
 * sub-type picker. It decides on count rather than a status flag. Beans and names are built in the
 * same order, so a picked position matches both lists.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;
import com.melvoto.caijixitong.bean.TeaClassifyItemBean;

import common.util.CommonUtils;

/**
 * 推荐子项回调
 */
public class RecommendSubItemCallback extends ResultCallback {

    /**
     * 界面
     */
    public final AddRecommendActivity activity;

    public RecommendSubItemCallback(AddRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        TeaClassifyItemBean teaClassifyItemBean = (TeaClassifyItemBean) result;
        // With a count of 0 only a toast appears, and the lists keep the previous sub-items.
        if (teaClassifyItemBean.count == 0) {
            CommonUtils.showToast("暂无相关子项数据!");
        } else {
            // Both lists are cleared before filling, so a new response replaces the previous
            // options.
            AddRecommendActivity.getSubItemNames(activity).clear();
            AddRecommendActivity.getSubItemBeans(activity).clear();
            AddRecommendActivity.getSubItemBeans(activity).addAll(teaClassifyItemBean.list);
            for (TeaClassifyItemBean.ListBean value : AddRecommendActivity.getSubItemBeans(activity)) {
                // Each picker label is the bean's teaTypeDetail.
                AddRecommendActivity.getSubItemNames(activity).add(value.teaTypeDetail);
            }
            AddRecommendActivity.openTeaSubTypePicker(activity,
                    AddRecommendActivity.getSubItemNames(activity).toArray(
                            new String[AddRecommendActivity.getSubItemNames(activity)
                                    .size()]));
        }
    }
}
