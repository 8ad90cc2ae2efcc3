/*
 * Handles a province-list response for the supply form. When the status is true, it replaces the
 * province bean list with the response data, rebuilds the names in the same order and opens the
 * province picker. A false status returns with no change.
 */
package app.ui.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class AddSupplyProvinceCallback extends ResultCallback {
    public final AddSupplyActivity activity;

    public AddSupplyProvinceCallback(AddSupplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        ProvinceBean bean = (ProvinceBean) response;
        if (!bean.status) {
            return;
        }
        AddSupplyActivity.getProvinceNames(activity).clear();
        AddSupplyActivity.getProvinceBeans(activity).clear();
        AddSupplyActivity.getProvinceBeans(activity).addAll(bean.data);
        for (ProvinceBean.DataBean data : AddSupplyActivity.getProvinceBeans(activity)) {
            AddSupplyActivity.getProvinceNames(activity).add(data.name);
        }
        // An empty data list still opens the picker, with a zero-length array, because no empty
        // check is made.
        AddSupplyActivity.showProvincePicker(activity, AddSupplyActivity.getProvinceNames(activity).toArray(new String[AddSupplyActivity.getProvinceNames(activity).size()]));
    }
}
