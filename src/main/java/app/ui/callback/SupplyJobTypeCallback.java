/*
 * Handles the job type list response for the supply form. It rebuilds the activity's bean list and
 * name list from the response, binds the names to the given spinner through a SimpleAdapter using
 * the "content" key, and warns when the response carried no entries. Both lists belong to the
 * activity and are cleared first, so a repeated response replaces the earlier entries instead of
 * appending to them. A response with a false status leaves the lists and the spinner unchanged.
 */
package app.ui.callback;

import android.widget.SimpleAdapter;
import android.widget.Spinner;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;
import com.melvoto.caijixitong.bean.JobTypeBean;

import java.util.List;

public class SupplyJobTypeCallback extends ResultCallback {

    public final AddSupplyActivity activity;
    public final Spinner spinner;

    public SupplyJobTypeCallback(AddSupplyActivity activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    @Override
    public void onSuccess(Object result) {
        JobTypeBean jobTypeBean = (JobTypeBean) result;
        if (jobTypeBean.status) {
            AddSupplyActivity.getJobTypeNames(activity).clear();
            AddSupplyActivity.getJobTypeBeans(activity).clear();
            AddSupplyActivity.getJobTypeBeans(activity).addAll(jobTypeBean.data);
            // The placeholder goes in at index 0, so spinner position n maps to bean n-1;
            // SupplySpinnerListener ignores this entry when it is picked.
            AddSupplyActivity.getJobTypeNames(activity).add("请选择");
            for (JobTypeBean.DataBean bean : (List<JobTypeBean.DataBean>) AddSupplyActivity.getJobTypeBeans(activity)) {
                AddSupplyActivity.getJobTypeNames(activity).add(bean.value);
            }
            SimpleAdapter adapter = new SimpleAdapter(activity, activity.toContentMaps(AddSupplyActivity.getJobTypeNames(activity)),
                    R.layout.activity_addteachild_item, new String[]{"content"}, new int[]{R.id.tv_type_content});
            adapter.setDropDownViewResource(R.layout.activity_addteachild_item);
            // With an empty data list the spinner shows only the placeholder.
            spinner.setAdapter(adapter);
            if (AddSupplyActivity.getJobTypeBeans(activity).size() == 0) {
                CommonUtils.showToast("暂无相关数据!");
            }
        }
    }
}
