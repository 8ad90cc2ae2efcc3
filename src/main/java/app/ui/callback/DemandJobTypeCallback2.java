/*
 * Fills AddDemandActivity's tea-column lists from a JobTypeBean response and opens an option
 * picker with their names. Beans and names are rebuilt together in the same order, so a position
 * picked in the picker indexes the matching entry in both lists.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;
import com.melvoto.caijixitong.bean.JobTypeBean;

import common.util.CommonUtils;

/**
 * 茶叶栏目回调
 */
public class DemandJobTypeCallback2 extends ResultCallback {

    /**
     * 界面
     */
    public final AddDemandActivity activity;
    /**
     * 标识
     */
    public final String key;

    public DemandJobTypeCallback2(AddDemandActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onSuccess(Object result) {
        JobTypeBean jobTypeBean = (JobTypeBean) result;
        if (jobTypeBean.status) {
            // Both lists are cleared first, so a repeated request replaces the previous options
            // instead of appending to them.
            AddDemandActivity.getJobTypeNames(activity).clear();
            AddDemandActivity.getJobTypeBeans(activity).clear();
            AddDemandActivity.getJobTypeBeans(activity).addAll(jobTypeBean.data);
            for (JobTypeBean.DataBean value : AddDemandActivity.getJobTypeBeans(activity)) {
                AddDemandActivity.getJobTypeNames(activity).add(value.value);
            }
            // If the response has no entries, a toast is shown instead of an empty picker. A false
            // status skips everything, including the toast.
            if (AddDemandActivity.getJobTypeNames(activity).size() != 0
                    && AddDemandActivity.getJobTypeNames(activity) != null) {
                // key is passed through unchanged to showOptionPicker, which receives the names as
                // an array sized to the list.
                activity.showOptionPicker(key,
                        AddDemandActivity.getJobTypeNames(activity).toArray(
                                new String[AddDemandActivity.getJobTypeNames(activity)
                                        .size()]));
            } else {
                CommonUtils.showToast("暂无相关数据!");
            }

        }

    }
}
