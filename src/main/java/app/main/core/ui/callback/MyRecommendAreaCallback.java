/*
 * Connects the shared entry-area callback to MyRecommendActivity as the host and
 * AddRecommendActivity as the class to open, passing every entry field through unchanged.
 */
package app.main.core.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;
import com.melvoto.caijixitong.activity.personactivity.MyRecommendActivity;

/**
 * Opens AddRecommendActivity on the chosen "推荐" entry of MyRecommendActivity.
 */
public class MyRecommendAreaCallback extends EntryAreaCallback {
    /**
     * Takes itemId before areaId, the reverse of MyRecommendMenuListener's constructor, so callers
     * must pass the two ids in this order.
     */
    public MyRecommendAreaCallback(MyRecommendActivity activity, String itemId, String areaId, String address, String connectPerson, String phone, String teaName, String teaType, String teaTypeD, String teaLevel, String quantity, String lastDate, String teaPicturePath, String gUrl, String price) {
        super(activity, AddRecommendActivity.class, itemId, areaId, address, connectPerson, phone, teaName, teaType, teaTypeD, teaLevel, quantity, lastDate, teaPicturePath, gUrl, price);
    }
}
