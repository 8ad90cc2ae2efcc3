package app.main.core.ui.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.personactivity.MySupplyActivity;

/**
 * Missing from the first commit; written like the other list menus (e.g. ConsumerItemMenuCallback).
 * Row menu of MySupplyActivity for a pending or rejected "供应" entry: "修改" or "删除".
 */
public class MySupplyMenuListener extends ItemActionCallback {
    public final MySupplyActivity activity;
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

    public MySupplyMenuListener(MySupplyActivity activity, String areaId, String itemId, String address, String connectPerson, String phone, String teaName, String teaType, String teaTypeD, String teaLevel, String quantity, String lastDate, String teaPicturePath, String gUrl, String price) {
        this.activity = activity;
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
            MySupplyActivity.access$fetchAreaAndEdit(activity, areaId, itemId, address, connectPerson, phone, teaName, teaType, teaTypeD, teaLevel, quantity, lastDate, teaPicturePath, gUrl, price);
        } else if (option.equals("删除")) {
            MySupplyActivity.access$confirmDelete(activity, itemId);
        }
    }
}
