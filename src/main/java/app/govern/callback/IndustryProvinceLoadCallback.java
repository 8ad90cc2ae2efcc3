/*
 * Handles a successful province-list response for AddIndustryActivity. When the status is true, it
 * replaces the province bean list, rebuilds the name list in the same order, and opens
 * showProvincePicker with the names.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.AddIndustryActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class IndustryProvinceLoadCallback extends ResultCallback {
    public final AddIndustryActivity activity;

    public IndustryProvinceLoadCallback(AddIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        final ProvinceBean bean = (ProvinceBean) data;
        if (bean.status) {
            AddIndustryActivity.getProvinceNames(activity).clear();
            AddIndustryActivity.getProvinceList(activity).clear();
            AddIndustryActivity.getProvinceList(activity).addAll(bean.data);
            for (ProvinceBean.DataBean item : AddIndustryActivity.getProvinceList(activity)) {
                AddIndustryActivity.getProvinceNames(activity).add(item.name);
            }
            // Unlike the city and county callbacks, there is no empty check here, so an empty
            // result opens the picker with a zero-length array.
            activity.showProvincePicker(AddIndustryActivity.getProvinceNames(activity).toArray(new String[AddIndustryActivity.getProvinceNames(activity).size()]));
        }
    }
}
