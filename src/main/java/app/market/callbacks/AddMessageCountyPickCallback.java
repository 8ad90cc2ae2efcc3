/*
 * Applies a picked village to AddMessageActivity. The index which points into the village list
 * that AddMessageCityLoadCallback fills in the same order as the picker's names, so that entry's
 * id is stored and its name is shown in the village view.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import app.base2.ItemActionCallback;

public class AddMessageCountyPickCallback extends ItemActionCallback {
    public final AddMessageActivity activity;

    public AddMessageCountyPickCallback(AddMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int which, String name) {
        AddMessageActivity.setVillageId(activity, ((ProvinceBean.DataBean) AddMessageActivity.getVillageList(activity).get(which)).id);
        AddMessageActivity.getVillageView(this.activity).setText(name);
    }
}
