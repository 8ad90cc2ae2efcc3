/*
 * Handles the province list response for the second form. When status is true, it refills the
 * province beans and names in matching order and hands the names to showProvincePicker. There is
 * no empty-list toast here, so an empty response opens the picker with a zero-length array. A
 * false status does nothing at all.
 */
package app.weltanor.form;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class AddWeltanorProvinceLoadCallback extends ResultCallback {

    public AddWeltanorProvinceLoadCallback(AddWeltanorActivity activity) {
        this.activity = activity;
    }

    public final AddWeltanorActivity activity;

    @Override
    public void onSuccess(Object data) {
        ProvinceBean bean = (ProvinceBean) data;
        if (bean.status) {
            AddWeltanorActivity.getProvinceNames(activity).clear();
            AddWeltanorActivity.getProvinceBeans(activity).clear();
            AddWeltanorActivity.getProvinceBeans(activity).addAll(bean.data);
            for (ProvinceBean.DataBean dataBean : (List<ProvinceBean.DataBean>) AddWeltanorActivity.getProvinceBeans(activity)) {
                AddWeltanorActivity.getProvinceNames(activity).add(dataBean.name);
            }

            String[] names = AddWeltanorActivity.getProvinceNames(activity).toArray(new String[AddWeltanorActivity
                    .getProvinceNames(activity).size()]);

            AddWeltanorActivity.showProvincePicker(activity, names);

        }
    }
}
