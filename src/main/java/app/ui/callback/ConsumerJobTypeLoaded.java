/*
 * Handles a job type list response for the consumer form. On a true status it refills the
 * activity's job type entries, builds a name list from each entry's value, and opens a picker with
 * keyword and those names. A false status leaves everything as it was.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.personactivity.AddConsumerActivity;
import com.melvoto.caijixitong.bean.JobTypeBean;

/**
 * 消费者领域
 * 【注册页】选项列表（回调）
 * 1选项列表
 * 2弹出选择框
 */
public class ConsumerJobTypeLoaded extends ResultCallback {

    public final AddConsumerActivity activity;
    /**
     * keyword is passed to showPicker unchanged and is not checked here.
     */
    public final String keyword;

    public ConsumerJobTypeLoaded(AddConsumerActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(Object data) {
        JobTypeBean bean = (JobTypeBean) data;
        if (bean.status == true) {
            // Clearing both lists first keeps names aligned with entries one for one, so a
            // response of three entries yields exactly three names at indexes 0 to 2 instead of
            // adding to the previous load.
            AddConsumerActivity.getJobTypeNames(activity).clear();
            AddConsumerActivity.getJobTypeList(activity).clear();
            AddConsumerActivity.getJobTypeList(activity).addAll(bean.data);
            for (JobTypeBean.DataBean item : AddConsumerActivity.getJobTypeList(activity)) {
                // Names come from value, not name, unlike the county and area lists.
                AddConsumerActivity.getJobTypeNames(activity).add(item.value);
            }
            // With no names, the notice goes to CommonUtils.showToast instead of calling showPicker with an empty
            // array.
            if (AddConsumerActivity.getJobTypeNames(activity).size() != 0 && AddConsumerActivity.getJobTypeNames(activity) != null) {
                activity.showPicker(
                    keyword,
                    AddConsumerActivity.getJobTypeNames(activity).toArray(new String[AddConsumerActivity.getJobTypeNames(activity).size()])
                );
            } else {
                CommonUtils.showToast("暂无相关数据!");
            }
        }
    }

}
