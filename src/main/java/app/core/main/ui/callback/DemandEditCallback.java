/*
 * Routes the row-menu actions for a demand entry back to MyDemandActivity. Edit hands the row's
 * fields to loadAreaThenOpen, and delete hands only the id to confirmDelete.
 */
package app.core.main.ui.callback;

import app.main.core.ui.callback.EntryMenuListener;

import com.melvoto.caijixitong.activity.personactivity.MyDemandActivity;

/**
 * Row menu of MyDemandActivity for a pending or rejected "需求" entry.
 */
public class DemandEditCallback extends EntryMenuListener {
    public final MyDemandActivity activity;

    /**
     * Takes areaId before itemId and stores the fields through EntryMenuListener, where edit and
     * delete read them back.
     */
    public DemandEditCallback(MyDemandActivity activity, String areaId, String itemId, String address, String connectPerson, String phone, String teaName, String teaType, String teaTypeD, String teaLevel, String quantity, String lastDate, String teaPicturePath, String gUrl, String price) {
        super(areaId, itemId, address, connectPerson, phone, teaName, teaType, teaTypeD, teaLevel, quantity, lastDate, teaPicturePath, gUrl, price);
        this.activity = activity;
    }

    @Override
    public void edit() {
        // Keeps areaId before itemId, matching this constructor's order.
        activity.loadAreaThenOpen(areaId, itemId, address, connectPerson, phone, teaName, teaType, teaTypeD, teaLevel, quantity, lastDate, teaPicturePath, gUrl, price);
    }

    @Override
    public void delete() {
        activity.confirmDelete(itemId);
    }
}
