/*
 * Applies a county pick on the consumer form: the picked entry's id from the county list becomes
 * the county code, then the picked text is shown.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.personactivity.AddConsumerActivity;

/**
 * 消费者领域
 * 【注册页】【区县】选择（回调）
 * 1区县代码
 * 2设置文本
 */
public class ConsumerTownPicked extends ItemActionCallback {

	public final AddConsumerActivity activity;

	public ConsumerTownPicked(AddConsumerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction(int position, String itemText) {
		// position indexes getCountyList as filled by ConsumerCountyLoaded.
		AddConsumerActivity.setCountyCode(activity, AddConsumerActivity.getCountyList(activity).get(position).id);
		AddConsumerActivity.getCountyView(activity).setText(itemText);
	}

}
