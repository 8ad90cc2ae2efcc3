/*
 * Applies a picked town to AddMessageActivity. The index which points into the town list that
 * AddMessageProvinceLoadCallback fills, so index 0 stores the first town's id, and the name is
 * shown in the town view.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import app.base2.ItemActionCallback;

public class AddMessageCityPickCallback extends ItemActionCallback {
    public final AddMessageActivity activity;

    public AddMessageCityPickCallback(AddMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int which, String name) {
        AddMessageActivity.setTownId(activity, ((ProvinceBean.DataBean) AddMessageActivity.getTownList(activity).get(which)).id);
        AddMessageActivity.getTownView(this.activity).setText(name);
    }
}
