/*
 * Turns a job type response into picker choices for the fertilizer list screen by refilling its
 * job type entries and their display names, then opening the picker with those names.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.teagroweractivity.FerListActivity;
import com.melvoto.caijixitong.bean.JobTypeBean;

import java.util.List;

public class FerJobTypeCallback extends ResultCallback {
    public final FerListActivity activity;

    public FerJobTypeCallback(FerListActivity ferListActivity) {
        this.activity = ferListActivity;
    }

    @Override
    public void onSuccess(Object response) {
        JobTypeBean jobTypeBean = (JobTypeBean) response;
        // A false status leaves both lists as they were and shows nothing.
        if (jobTypeBean.status) {
            // Both lists are cleared before the refill, so a repeated request yields no duplicate
            // names, and name i stays paired with entry i.
            FerListActivity.getJobTypeNames(this.activity).clear();
            FerListActivity.getJobTypeList(this.activity).clear();
            FerListActivity.getJobTypeList(this.activity).addAll(jobTypeBean.data);
            for (JobTypeBean.DataBean dataBean : (List<JobTypeBean.DataBean>) FerListActivity.getJobTypeList(this.activity)) {
                FerListActivity.getJobTypeNames(this.activity).add(dataBean.value);
            }
            if (FerListActivity.getJobTypeNames(this.activity).size() == 0 || FerListActivity.getJobTypeNames(this.activity) == null) {
                // With no job types, the message goes to CommonUtils.showToast and no picker is shown.
                CommonUtils.showToast("暂无相关数据!");
            } else {
                // The array is sized to the name count, so the picker gets exactly the names, in
                // response order.
                this.activity.showPicker(FerListActivity.getJobTypeNames(this.activity).toArray(new String[FerListActivity.getJobTypeNames(this.activity).size()]));
            }
        }
    }
}
