/*
 * Handles an area list response for the recommend form. On a true status it refills the area
 * entries and their names and opens the village picker, or shows a notice when the list is empty.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

/**
 * 推荐领域
 * 村庄数据候选回调
 * 1列表
 * 2弹出选择框
 */
public class RecommendVillageLoaded extends ResultCallback {

	public final AddRecommendActivity activity;

	public RecommendVillageLoaded(AddRecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		ProvinceBean bean = (ProvinceBean) data;
		if (bean.status == true) {
			// Both lists are cleared and refilled together, keeping name i paired with entry i,
			// which RecommendCityPicked reads by position.
			AddRecommendActivity.getAreaNames(activity).clear();
			AddRecommendActivity.getAreaList(activity).clear();
			AddRecommendActivity.getAreaList(activity).addAll(bean.data);
			for (ProvinceBean.DataBean item : AddRecommendActivity.getAreaList(activity)) {
				AddRecommendActivity.getAreaNames(activity).add(item.name);
			}
			if (AddRecommendActivity.getAreaNames(activity).size() != 0&& AddRecommendActivity.getAreaNames(activity) != null) {
				// With no names, the notice goes to CommonUtils.showToast instead of calling showVillagePicker with
				// an empty array.
				AddRecommendActivity.openVillagePicker(activity, AddRecommendActivity.getAreaNames(activity).toArray(new String[AddRecommendActivity.getAreaNames(activity).size()]));
			} else {
				CommonUtils.showToast("暂无相关村庄数据!");
			}
		}
	}
	
}
