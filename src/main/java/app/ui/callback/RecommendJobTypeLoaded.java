/*
 * Handles a job type response for the recommend form by filling a spinner. On a true status it
 * refills the entry list, builds names with a leading placeholder, and sets a SimpleAdapter over
 * them.
 */
package app.ui.callback;

import android.widget.SimpleAdapter;
import android.widget.Spinner;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;
import com.melvoto.caijixitong.bean.JobTypeBean;

/**
 * 推荐领域
 * 类型回调
 * 1列表
 * 2下拉框
 */
public class RecommendJobTypeLoaded extends ResultCallback {

	public final AddRecommendActivity activity;
	public final Spinner spinner;

	public RecommendJobTypeLoaded(AddRecommendActivity activity, Spinner spinner) {
		this.activity = activity;
		this.spinner = spinner;
	}

	@Override
	public void onSuccess(Object data) {
		JobTypeBean bean = (JobTypeBean) data;
		if (bean.status == true) {
			AddRecommendActivity.getJobTypeNames(activity).clear();
			AddRecommendActivity.getJobTypeList(activity).clear();
			AddRecommendActivity.getJobTypeList(activity).addAll(bean.data);
			// The placeholder sits at index 0, so names are offset by one from getJobTypeList:
			// three entries give four names.
			AddRecommendActivity.getJobTypeNames(activity).add("请选择");
			for (JobTypeBean.DataBean item : AddRecommendActivity.getJobTypeList(activity)) {
				AddRecommendActivity.getJobTypeNames(activity).add(item.value);
			}
			SimpleAdapter adapter = new SimpleAdapter(activity, activity.toContentMaps(AddRecommendActivity.getJobTypeNames(activity)),
					R.layout.activity_addteachild_item, new String[] { "content" }, new int[] { R.id.tv_type_content });
			adapter.setDropDownViewResource(R.layout.activity_addteachild_item); 
			spinner.setAdapter(adapter);
			// When the list is empty, the spinner still gets an adapter holding only the
			// placeholder, and the notice is shown after.
			if (AddRecommendActivity.getJobTypeList(activity).size() == 0) {
				CommonUtils.showToast("暂无相关数据!");
			}
		}
	}

}
