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
        AddMessageActivity addMessageActivity = this.activity;
        // which indexes getTownList, so the picker must show names in that list's order; the town
        // id and text are set together.
        AddMessageActivity.setTownId(addMessageActivity, ((ProvinceBean.DataBean) AddMessageActivity.getTownList(addMessageActivity).get(which)).id);
        AddMessageActivity.getTownView(this.activity).setText(name);
    }
}
