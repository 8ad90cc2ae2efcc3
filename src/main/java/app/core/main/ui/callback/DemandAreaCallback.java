/*
 * Binds EntryAreaCallback to AddDemandActivity, so an area-name lookup for one of
 * MyDemandActivity's demand entries ends by opening that add screen with the entry filled in.
 */
package app.core.main.ui.callback;

import app.main.core.ui.callback.EntryAreaCallback;

import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;
import com.melvoto.caijixitong.activity.personactivity.MyDemandActivity;

/**
 * Opens AddDemandActivity on the chosen "需求" entry of MyDemandActivity.
 */
public class DemandAreaCallback extends EntryAreaCallback {
    public DemandAreaCallback(MyDemandActivity activity, String itemId, String areaId, String address, String connectPerson, String phone, String teaName, String teaType, String teaTypeD, String teaLevel, String quantity, String lastDate, String teaPicturePath, String gUrl, String price) {
        // Unlike DemandEditCallback, this takes itemId before areaId, the same order
        // EntryAreaCallback expects, so every argument passes straight through.
        super(activity, AddDemandActivity.class, itemId, areaId, address, connectPerson, phone, teaName, teaType, teaTypeD, teaLevel, quantity, lastDate, teaPicturePath, gUrl, price);
    }
}
