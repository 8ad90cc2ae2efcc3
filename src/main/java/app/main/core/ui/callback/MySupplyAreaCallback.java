/*
 * Connects the shared entry-area callback to MySupplyActivity as the host and AddSupplyActivity as
 * the class to open, passing every entry field through unchanged.
 */
package app.main.core.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;
import com.melvoto.caijixitong.activity.personactivity.MySupplyActivity;

/**
 * Opens AddSupplyActivity on the chosen "供应" entry of MySupplyActivity.
 */
public class MySupplyAreaCallback extends EntryAreaCallback {
    /**
     * Takes itemId before areaId, the reverse of MySupplyMenuListener's constructor, so callers
     * must pass the two ids in this order.
     */
    public MySupplyAreaCallback(MySupplyActivity activity, String itemId, String areaId, String address, String connectPerson, String phone, String teaName, String teaType, String teaTypeD, String teaLevel, String quantity, String lastDate, String teaPicturePath, String gUrl, String price) {
        super(activity, AddSupplyActivity.class, itemId, areaId, address, connectPerson, phone, teaName, teaType, teaTypeD, teaLevel, quantity, lastDate, teaPicturePath, gUrl, price);
    }
}
