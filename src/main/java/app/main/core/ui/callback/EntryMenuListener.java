package app.main.core.ui.callback;

import app.base2.ItemActionCallback;

/**
 * Written like the other list menus (e.g. ConsumerItemMenuCallback): the row menu of one of the
 * user's own pending or rejected supply, demand or recommend entries, "修改" or "删除".
 */
public abstract class EntryMenuListener extends ItemActionCallback {
    public final String areaId;
    public final String itemId;
    public final String address;
    public final String connectPerson;
    public final String phone;
    public final String teaName;
    public final String teaType;
    public final String teaTypeD;
    public final String teaLevel;
    public final String quantity;
    public final String lastDate;
    public final String teaPicturePath;
    public final String gUrl;
    public final String price;

    public EntryMenuListener(String areaId, String itemId, String address, String connectPerson, String phone, String teaName, String teaType, String teaTypeD, String teaLevel, String quantity, String lastDate, String teaPicturePath, String gUrl, String price) {
        this.areaId = areaId;
        this.itemId = itemId;
        this.address = address;
        this.connectPerson = connectPerson;
        this.phone = phone;
        this.teaName = teaName;
        this.teaType = teaType;
        this.teaTypeD = teaTypeD;
        this.teaLevel = teaLevel;
        this.quantity = quantity;
        this.lastDate = lastDate;
        this.teaPicturePath = teaPicturePath;
        this.gUrl = gUrl;
        this.price = price;
    }

    /**
     * Options are matched by their text. Editing loads the area names first; deleting asks for
     * confirmation first.
     */
    @Override
    public void onItemAction(int position, String option) {
        if (option.equals("修改")) {
            edit();
        } else if (option.equals("删除")) {
            delete();
        }
    }

    public abstract void edit();

    public abstract void delete();
}
