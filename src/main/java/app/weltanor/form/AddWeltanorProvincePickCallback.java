/*
 * Records a picked province on the second form by storing the id of the province bean at the
 * picked row index and showing the row text in the province view. The index matches because names
 * were built in bean order.
 */
package app.weltanor.form;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class AddWeltanorProvincePickCallback extends ItemActionCallback {

    public AddWeltanorProvincePickCallback(AddWeltanorActivity activity) {
        this.activity = activity;
    }

    public final AddWeltanorActivity activity;

    @Override
    public void onItemAction(int which, String text) {
        AddWeltanorActivity.setProvinceId(activity, ((ProvinceBean.DataBean) AddWeltanorActivity.getProvinceBeans(activity).get(which)).id);
        AddWeltanorActivity.getProvinceView(activity).setText(text);

    }
}
