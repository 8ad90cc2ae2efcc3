/*
 * Applies a picked county to AddMessageActivity. It takes the id of the entry at index which in
 * the activity's county list and shows the picked name in the county view, so the picker's items
 * must follow that list's order.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import app.base2.ItemActionCallback;

public class AddMessageProvinceCallback extends ItemActionCallback {
    public final AddMessageActivity activity;

    public AddMessageProvinceCallback(AddMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int which, String name) {
        AddMessageActivity.setCountyId(activity, ((ProvinceBean.DataBean) AddMessageActivity.getCountyList(activity).get(which)).id);
        AddMessageActivity.getCountyView(this.activity).setText(name);
    }
}
