/*
 * Applies a city pick to the consumer form: it stores the picked entry's id as the city code, then
 * shows the picked text.
 */
package app.ui.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.personactivity.AddConsumerActivity;

/**
 * 消费者领域
 * 【注册页】【城市】选择（回调）
 * 1城市代码
 * 2设置文本
 */
public class ConsumerCityPicked extends ItemActionCallback {

    public final AddConsumerActivity activity;

    public ConsumerCityPicked(AddConsumerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position, String itemText) {
        // position is used directly as an index into getCityList, so an index past its end throws.
        AddConsumerActivity.setCityCode(activity, AddConsumerActivity.getCityList(activity).get(position).id);
        AddConsumerActivity.getCityView(activity).setText(itemText);
    }

}
