package app.main.core.ui.callback;

import android.app.Activity;
import android.content.Intent;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.R;
import com.melvoto.caijixitong.bean.AreaNameBean;

/**
 * Written like the other area-name callbacks (e.g. ConsumerAreaCallback): once the area names of
 * one of the user's own supply, demand or recommend entries are known, opens its add screen with
 * the entry, for editing.
 */
public class EntryAreaCallback extends ResultCallback {
    public final Activity activity;
    public final Class<? extends Activity> editor;
    public final String itemId;
    public final String areaId;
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

    public EntryAreaCallback(Activity activity, Class<? extends Activity> editor, String itemId, String areaId, String address, String connectPerson, String phone, String teaName, String teaType, String teaTypeD, String teaLevel, String quantity, String lastDate, String teaPicturePath, String gUrl, String price) {
        this.activity = activity;
        this.editor = editor;
        this.itemId = itemId;
        this.areaId = areaId;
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

    @Override
    public void onSuccess(Object result) {
        AreaNameBean data = (AreaNameBean) result;
        // The extra keys are the ones the add screens read. The edit screen opens either way;
        // the area names are passed only when the lookup succeeded.
        Intent intent = new Intent(activity, editor);
        intent.putExtra("itemId", itemId);
        intent.putExtra("districtIds", areaId);
        intent.putExtra("address", address);
        intent.putExtra("person", connectPerson);
        intent.putExtra("phone", phone);
        intent.putExtra("brand", teaName);
        intent.putExtra("teaType", teaType);
        intent.putExtra("teaTypeD", teaTypeD);
        intent.putExtra("teaLevel", teaLevel);
        intent.putExtra("num", quantity);
        intent.putExtra("lastDate", lastDate);
        intent.putExtra("path", teaPicturePath);
        intent.putExtra("gUrl", gUrl);
        intent.putExtra("price", price);
        if (data.status) {
            intent.putExtra("province", data.data.province);
            intent.putExtra("city", data.data.city);
            intent.putExtra("county", data.data.county);
            intent.putExtra("town", data.data.town);
            intent.putExtra("village", data.data.village);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }
}
