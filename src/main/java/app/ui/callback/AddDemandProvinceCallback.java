/*
 * Handles a province-list response for the demand form. When the status is true, it replaces the
 * province bean list with the response data, rebuilds the names in the same order and opens the
 * province picker. A false status returns with no change.
 */
package app.ui.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class AddDemandProvinceCallback extends ResultCallback {
    public final AddDemandActivity activity;

    public AddDemandProvinceCallback(AddDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        ProvinceBean bean = (ProvinceBean) response;
        if (!bean.status) {
            return;
        }
        AddDemandActivity.getProvinceNames(activity).clear();
        AddDemandActivity.getProvinceBeans(activity).clear();
        AddDemandActivity.getProvinceBeans(activity).addAll(bean.data);
        for (ProvinceBean.DataBean data : AddDemandActivity.getProvinceBeans(activity)) {
            AddDemandActivity.getProvinceNames(activity).add(data.name);
        }
        // An empty data list still opens the picker, with a zero-length array, because no empty
        // check is made.
        activity.showProvincePicker(AddDemandActivity.getProvinceNames(activity).toArray(new String[AddDemandActivity.getProvinceNames(activity).size()]));
    }
}
