/*
 * Routes a picked list item to one of two text views on the consumer form, chosen by the key given
 * at construction.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.personactivity.AddConsumerActivity;

/**
 * 消费者领域
 * 【注册页】选择【教育程度】，【区域性质】（回调）
 */
public class ConsumerAttributePicked extends ItemActionCallback {

	public final AddConsumerActivity activity;
	public final String key;

	public ConsumerAttributePicked(AddConsumerActivity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public void onItemAction(int position, String itemText) {
		// Any key other than the two matched strings leaves both views unchanged.
		if (key.equals("教育程度")) {
			activity.eduView.setText(itemText);
		} else if (key.equals("区域性质")) {
			activity.natureView.setText(itemText);
		}
	}

}
