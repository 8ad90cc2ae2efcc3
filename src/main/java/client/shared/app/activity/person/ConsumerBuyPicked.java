/*
 * Shows the picked item's text in the consumer form's buy view. position is ignored and no code is
 * stored.
 */
package client.shared.app.activity.person;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.personactivity.AddConsumerActivity;

/**
 * 消费者领域
 * 【注册页】选择（回调）
 * 设置文本
 */
public class ConsumerBuyPicked extends ItemActionCallback {

	public final AddConsumerActivity activity;

	public ConsumerBuyPicked(AddConsumerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction(int position, String itemText) {
		activity.buyView.setText(itemText);
	}

}
