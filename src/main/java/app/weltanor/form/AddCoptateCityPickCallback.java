/*
 * Records a picked city by storing the id of the city bean at the picked row index and showing the
 * row text in the city view. The index is correct because the picker's names were built in bean
 * order.
 */
package app.weltanor.form;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class AddCoptateCityPickCallback extends ItemActionCallback {

    public AddCoptateCityPickCallback(AddCoptateActivity activity) {
        this.activity = activity;
    }

    public final AddCoptateActivity activity;

    @Override
    public void onItemAction(int which, String text) {

        AddCoptateActivity.setCityId(activity, ((ProvinceBean.DataBean) AddCoptateActivity.getCityBeans(activity).get(which)).id);
        AddCoptateActivity.getCityView(activity).setText(text);

    }
}
