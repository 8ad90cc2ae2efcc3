/*
 * Clears city and county on the consumer form, each as a text and code pair, so no code stays set
 * behind an empty view.
 */
package app.ui.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.personactivity.AddConsumerActivity;

/**
 * 消费者领域
 * 【注册页】重置（回调）
 * 1清空文本
 * 2清除代码
 */
public class ConsumerResetCallback extends ActionCallback2 {

	public final AddConsumerActivity activity;

	public ConsumerResetCallback(AddConsumerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		AddConsumerActivity.getCityView(activity).setText("");
		AddConsumerActivity.setCityCode(activity, "");
		AddConsumerActivity.getCountyView(activity).setText("");
		AddConsumerActivity.setCountyCode(activity, "");
	}

}
