/*
 * Records a picked city on the second form by storing the id of the city bean at the picked row
 * index and setting the row text in the city view. This works because names and beans share order.
 */
package app.weltanor.form;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class AddWeltanorCityPickCallback extends ItemActionCallback {

    public AddWeltanorCityPickCallback(AddWeltanorActivity activity) {
        this.activity = activity;
    }

    public final AddWeltanorActivity activity;

    @Override
    public void onItemAction(int which, String text) {
        AddWeltanorActivity.setCityId(activity, ((ProvinceBean.DataBean) AddWeltanorActivity.getCityBeans(activity).get(which)).id);
        AddWeltanorActivity.getCityView(activity).setText(text);

    }
}
