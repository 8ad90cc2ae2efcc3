/*
 * Handles the county-list reply for AddTeaMessageActivity. On a true status it replaces the county
 * beans, fills the county name list from them in the same order and opens the county picker. When
 * the list comes back empty it shows a toast; a false status does nothing.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class TeaCountyListCallback extends ResultCallback {
	public final AddTeaMessageActivity activity;
	public TeaCountyListCallback(AddTeaMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		ProvinceBean data = (ProvinceBean) obj;
		if (data.status) {
			// Names and beans are both cleared and rebuilt together, so position i in the name
			// array always refers to bean i.
			AddTeaMessageActivity.getCountyNames(activity).clear();
			AddTeaMessageActivity.getCountyBeans(activity).clear();
			AddTeaMessageActivity.getCountyBeans(activity).addAll(data.data);
			for (ProvinceBean.DataBean bean : AddTeaMessageActivity.getCountyBeans(activity)) {
				AddTeaMessageActivity.getCountyNames(activity).add(bean.name);
			}
			// An empty name list means no picker is opened; the no-data toast is shown instead.
			if (AddTeaMessageActivity.getCountyNames(activity).size() != 0 && AddTeaMessageActivity.getCountyNames(activity) != null) {
				activity.showCountyPicker(AddTeaMessageActivity.getCountyNames(activity).toArray(
						new String[AddTeaMessageActivity.getCountyNames(activity).size()]));
			} else {
				CommonUtils.showToast("暂无相关区县数据!");
			}
		}
	}
}
