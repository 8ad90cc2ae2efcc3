/*
 * Connects the generic entry row menu to MySupplyActivity: the inherited option dispatch calls
 * edit or delete here, and each hands the stored entry data to a static helper of that activity.
 */
package app.main.core.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.MySupplyActivity;

/**
 * Row menu of MySupplyActivity for a pending or rejected "供应" entry.
 */
public class MySupplyMenuListener extends EntryMenuListener {
    public final MySupplyActivity activity;

    /**
     * areaId comes before itemId here, as in EntryMenuListener's constructor.
     */
    public MySupplyMenuListener(MySupplyActivity activity, String areaId, String itemId, String address, String connectPerson, String phone, String teaName, String teaType, String teaTypeD, String teaLevel, String quantity, String lastDate, String teaPicturePath, String gUrl, String price) {
        super(areaId, itemId, address, connectPerson, phone, teaName, teaType, teaTypeD, teaLevel, quantity, lastDate, teaPicturePath, gUrl, price);
        this.activity = activity;
    }

    @Override
    public void edit() {
        MySupplyActivity.fetchAreaAndEdit(activity, areaId, itemId, address, connectPerson, phone, teaName, teaType, teaTypeD, teaLevel, quantity, lastDate, teaPicturePath, gUrl, price);
    }

    @Override
    public void delete() {
        // Deleting needs only the entry id; the other stored fields serve editing alone.
        MySupplyActivity.confirmDelete(activity, itemId);
    }
}
