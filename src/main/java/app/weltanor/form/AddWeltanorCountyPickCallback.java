/*
 * Records a picked county on the second form by storing the id of the county bean at the picked
 * row index and showing the row text in the county view. This relies on names and beans sharing
 * order.
 */
package app.weltanor.form;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class AddWeltanorCountyPickCallback extends ItemActionCallback {

    public AddWeltanorCountyPickCallback(AddWeltanorActivity activity) {
        this.activity = activity;
    }

    public final AddWeltanorActivity activity;

    @Override
    public void onItemAction(int which, String text) {
        AddWeltanorActivity.setCountyId(activity, ((ProvinceBean.DataBean) AddWeltanorActivity.getCountyBeans(activity).get(which)).id);
        AddWeltanorActivity.getCountyView(activity).setText(text);


    }
}
