/*
 * Handles the province-list reply for AddTeaMessageActivity. When status is true it replaces the
 * province beans, derives the name list from them in order and opens the province picker with
 * those names. A false status leaves the lists and screen unchanged.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class TeaProvinceListCallback extends ResultCallback {
	public final AddTeaMessageActivity activity;
	public TeaProvinceListCallback(AddTeaMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		ProvinceBean data = (ProvinceBean) obj;
		if (data.status) {
			// Clearing both lists before refilling keeps names and beans aligned by index for
			// TeaProvincePickListener.
			AddTeaMessageActivity.getProvinceNames(activity).clear();
			AddTeaMessageActivity.getProvinceBeans(activity).clear();
			AddTeaMessageActivity.getProvinceBeans(activity).addAll(data.data);
			for (ProvinceBean.DataBean bean : AddTeaMessageActivity.getProvinceBeans(activity)) {// 获取title
				AddTeaMessageActivity.getProvinceNames(activity).add(bean.name);
			}
			// Unlike the city and county callbacks, there is no empty check here, so the picker
			// opens with whatever number of names arrived, including zero.
			activity.showProvincePicker(AddTeaMessageActivity.getProvinceNames(activity).toArray(
					new String[AddTeaMessageActivity.getProvinceNames(activity).size()]));
		}
	}
}
