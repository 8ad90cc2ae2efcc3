/*
 * Handles a county list response for the consumer form. On a true status it refills the activity's
 * county entries and names, then opens the county picker, or shows a notice if none came back. A
 * false status changes nothing.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.personactivity.AddConsumerActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

/**
 * 消费者领域
 * 【注册页】
 * 区县列表（回调）
 * 1列表
 * 2弹出选择框
 */
public class ConsumerCountyLoaded extends ResultCallback {

	public final AddConsumerActivity activity;

	public ConsumerCountyLoaded(AddConsumerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		ProvinceBean bean = (ProvinceBean) data;
		if (bean.status == true) {
			// Clearing both lists before refilling keeps name i paired with entry i, which lets
			// ConsumerTownPicked read an id from getCountyList by picked position.
			AddConsumerActivity.getCountyNames(activity).clear();
			AddConsumerActivity.getCountyList(activity).clear();
			AddConsumerActivity.getCountyList(activity).addAll(bean.data);
			for (ProvinceBean.DataBean item : AddConsumerActivity.getCountyList(activity)) {
				AddConsumerActivity.getCountyNames(activity).add(item.name);
			}
			if (AddConsumerActivity.getCountyNames(activity).size() != 0 && AddConsumerActivity.getCountyNames(activity) != null) {
				// With no names, the notice goes to CommonUtils.showToast instead of calling showCountyPicker with an
				// empty array.
				activity.showCountyPicker(AddConsumerActivity.getCountyNames(activity).toArray(new String[AddConsumerActivity.getCountyNames(activity).size()]));
			} else {
				CommonUtils.showToast("暂无相关区县数据!");
			}
		}
	}

}
