/*
 * Handles a job-type response for the recommend form. When the status is true, it refills the job
 * type list and a name list taken from each entry's value. It then either toasts that no data
 * exists or opens the picker.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;
import com.melvoto.caijixitong.bean.JobTypeBean;

public class AddRecommendJobTypeCallback extends ResultCallback {
    public final AddRecommendActivity activity;
    /**
     * The type is not used for loading. It is only handed to openPicker, so one callback class
     * serves several pickers.
     */
    public final String type;

    public AddRecommendJobTypeCallback(AddRecommendActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(Object response) {
        JobTypeBean bean = (JobTypeBean) response;
        if (!bean.status) {
            return;
        }
        AddRecommendActivity.getJobTypeNames(activity).clear();
        AddRecommendActivity.getJobTypeList(activity).clear();
        AddRecommendActivity.getJobTypeList(activity).addAll(bean.data);
        for (JobTypeBean.DataBean data : AddRecommendActivity.getJobTypeList(activity)) {
            AddRecommendActivity.getJobTypeNames(activity).add(data.value);
        }
        // The toast branch is chosen when the list is empty. For example, a true status with empty
        // data gives size 0 and shows "暂无相关数据!" instead of a picker.
        if (AddRecommendActivity.getJobTypeNames(activity).size() == 0 || AddRecommendActivity.getJobTypeNames(activity) == null) {
            CommonUtils.showToast("暂无相关数据!");
        } else {
            AddRecommendActivity.openPicker(activity, type, AddRecommendActivity.getJobTypeNames(activity).toArray(new String[AddRecommendActivity.getJobTypeNames(activity).size()]));
        }
    }
}
