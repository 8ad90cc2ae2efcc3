/*
 * Clears the county on the consumer form, both its shown text and its stored code, while the city
 * is left as it is.
 */
package app.ui.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.personactivity.AddConsumerActivity;

/**
 * 消费者领域
 * 【注册页】【区县】重置（回调）
 * 1清空文本 2清空代码
 */
public class ConsumerPartialResetCallback extends ActionCallback2 {

	public final AddConsumerActivity activity;

	public ConsumerPartialResetCallback(AddConsumerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		AddConsumerActivity.getCountyView(activity).setText("");
		AddConsumerActivity.setCountyCode(activity, "");
	}

}
