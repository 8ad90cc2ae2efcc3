/*
 * Handles the city-list reply for AddTeaMessageActivity. When status is true it replaces the city
 * beans, rebuilds the city name list in bean order and opens the city picker with those names. If
 * no names came back it shows a toast instead, and a false status leaves everything unchanged.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class TeaCityListCallback extends ResultCallback {
	public final AddTeaMessageActivity activity;
	public TeaCityListCallback(AddTeaMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		ProvinceBean data = (ProvinceBean) obj;
		if (data.status) {
			// Both lists are cleared first so names and beans stay index-aligned;
			// TeaCityPickListener maps a picked position straight back into getCityBeans.
			AddTeaMessageActivity.getCityNames(activity).clear();
			AddTeaMessageActivity.getCityBeans(activity).clear();
			AddTeaMessageActivity.getCityBeans(activity).addAll(data.data);
			for (ProvinceBean.DataBean bean : AddTeaMessageActivity.getCityBeans(activity)) {
				AddTeaMessageActivity.getCityNames(activity).add(bean.name);
			}
			// With zero names the picker is skipped and the no-data toast is shown instead.
			if (AddTeaMessageActivity.getCityNames(activity).size() != 0 && AddTeaMessageActivity.getCityNames(activity) != null) {
				activity.showCityPicker(AddTeaMessageActivity.getCityNames(activity).toArray(
						new String[AddTeaMessageActivity.getCityNames(activity).size()]));
			} else {
				CommonUtils.showToast("暂无相关城市数据!");
			}
		}
	}
}
