/*
 * Handles the province list response for the cooperative form. When status is true, it refills the
 * province beans and names in matching order and passes the names to openProvinceDialog. Unlike
 * the city and county loads there is no empty-list toast, so an empty response reaches the dialog
 * as a zero-length array. A false status does nothing.
 */
package app.weltanor.form;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class AddCoptateProvinceLoadCallback extends ResultCallback {

    public AddCoptateProvinceLoadCallback(AddCoptateActivity activity) {
        this.activity = activity;
    }

    public final AddCoptateActivity activity;

    @Override
    public void onSuccess(Object data) {
        ProvinceBean bean = (ProvinceBean) data;
        if (bean.status) {
            AddCoptateActivity.getProvinceNames(activity).clear();
            AddCoptateActivity.getProvinceBeans(activity).clear();
            AddCoptateActivity.getProvinceBeans(activity).addAll(bean.data);
            for (ProvinceBean.DataBean dataBean : (List<ProvinceBean.DataBean>) AddCoptateActivity.getProvinceBeans(activity)) {
                AddCoptateActivity.getProvinceNames(activity).add(dataBean.name);
            }

            String[] names = AddCoptateActivity.getProvinceNames(activity).toArray(new String[AddCoptateActivity
                    .getProvinceNames(activity).size()]);

            AddCoptateActivity.openProvinceDialog(activity, names);

        }
    }
}
