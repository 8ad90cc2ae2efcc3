/*
 * Fills AddSupplyActivity's tea-column lists from a JobTypeBean response and opens a picker with
 * their names through showPicker. Beans and names are rebuilt together in the same order, so a
 * picked position indexes the matching entry in both lists, which SupplySelectCallback reads by
 * position.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;
import com.melvoto.caijixitong.bean.JobTypeBean;

import common.util.CommonUtils;

/**
 * 茶叶栏目回调
 */
public class SupplyJobTypeCallback2 extends ResultCallback {

    /**
     * 界面
     */
    public final AddSupplyActivity activity;
    /**
     * 标识
     */
    public final String key;

    public SupplyJobTypeCallback2(AddSupplyActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onSuccess(Object result) {
        JobTypeBean jobTypeBean = (JobTypeBean) result;
        if (jobTypeBean.status) {
            // Both lists are cleared first, so a repeated request replaces the previous options
            // instead of appending to them.
            AddSupplyActivity.getJobTypeNames(activity).clear();
            AddSupplyActivity.getJobTypeBeans(activity).clear();
            AddSupplyActivity.getJobTypeBeans(activity).addAll(jobTypeBean.data);
            for (JobTypeBean.DataBean value : AddSupplyActivity.getJobTypeBeans(activity)) {
                AddSupplyActivity.getJobTypeNames(activity).add(value.value);
            }
            // If the response has no entries, a toast is shown instead of an empty picker. A false
            // status skips everything, including the toast.
            if (AddSupplyActivity.getJobTypeNames(activity).size() != 0
                    && AddSupplyActivity.getJobTypeNames(activity) != null) {
                // key is passed through unchanged, together with the names as an array sized to
                // the list.
                AddSupplyActivity.showPicker(activity, key,
                        AddSupplyActivity.getJobTypeNames(activity).toArray(
                                new String[AddSupplyActivity.getJobTypeNames(activity)
                                        .size()]));
            } else {
                CommonUtils.showToast("暂无相关数据!");
            }

        }

    }
}
