/*
 * Handles the area-name lookup that comes before editing a consumer, and always ends by opening
 * AddConsumerActivity. On a true status it first copies province, city and county from the
 * response onto the activity.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.personactivity.AddConsumerActivity;
import com.melvoto.caijixitong.activity.personactivity.ConsumersActivity;
import com.melvoto.caijixitong.bean.AreaNameBean;

/**
 * 地区名称回调
 */
public class ConsumerAreaCallback extends ResultCallback {

    /**
     * 界面
     */
    public final ConsumersActivity activity;

    public ConsumerAreaCallback(ConsumersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        AreaNameBean data = (AreaNameBean) result;
        // With a false status, province, city and county keep whatever values they held before,
        // and the edit screen still opens.
        if (data.status) {
            // 保存省份数据
            activity.province = data.data.province;
            // 保存城市数据
            activity.city = data.data.city;
            // 保存区县数据
            activity.county = data.data.county;
            // 开启修改
            ConsumersActivity.startConsumerActivityOf(activity,
                    AddConsumerActivity.class);
        } else {
            // 开启修改界面
            ConsumersActivity.startConsumerActivityOf(activity,
                    AddConsumerActivity.class);
        }
    }
}
