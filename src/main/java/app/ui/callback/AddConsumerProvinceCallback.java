/*
 * Handles a province-list response for the consumer form. When the status is true, it replaces the
 * province bean list with the response data and rebuilds the name list in the same order. It then
 * opens the province picker with those names. A false status returns with no change.
 */
package app.ui.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.personactivity.AddConsumerActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class AddConsumerProvinceCallback extends ResultCallback {
    public final AddConsumerActivity activity;

    public AddConsumerProvinceCallback(AddConsumerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        ProvinceBean bean = (ProvinceBean) response;
        if (!bean.status) {
            return;
        }
        AddConsumerActivity.getProvinceNames(activity).clear();
        AddConsumerActivity.getProvinceList(activity).clear();
        AddConsumerActivity.getProvinceList(activity).addAll(bean.data);
        for (ProvinceBean.DataBean data : AddConsumerActivity.getProvinceList(activity)) {
            AddConsumerActivity.getProvinceNames(activity).add(data.name);
        }
        // No empty check is made here, so an empty data list opens the picker with a zero-length
        // array.
        activity.showProvincePicker(AddConsumerActivity.getProvinceNames(activity).toArray(new String[AddConsumerActivity.getProvinceNames(activity).size()]));
    }
}
