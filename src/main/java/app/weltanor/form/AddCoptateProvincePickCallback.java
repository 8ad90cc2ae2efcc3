/*
 * Records a picked province by storing the id of the province bean at the picked row index and
 * showing the row text in the province view. The index lines up because the names array was built
 * in bean order.
 */
package app.weltanor.form;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class AddCoptateProvincePickCallback extends ItemActionCallback {

    public AddCoptateProvincePickCallback(AddCoptateActivity activity) {
        this.activity = activity;
    }

    public final AddCoptateActivity activity;

    @Override
    public void onItemAction(int which, String text) {
        AddCoptateActivity.setProvinceId(activity, ((ProvinceBean.DataBean) AddCoptateActivity.getProvinceBeans(activity).get(which)).id);
        AddCoptateActivity.getProvinceView(activity).setText(text);

    }
}
