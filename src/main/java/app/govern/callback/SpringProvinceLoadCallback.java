/*
 * Handles a successful province-list response for AddSpringActivity. When the status is true, it
 * replaces the province bean list, rebuilds the name list in the same order, and opens the
 * province picker through the static showProvincePicker with the names.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.AddSpringActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class SpringProvinceLoadCallback extends ResultCallback {
    public final AddSpringActivity activity;

    public SpringProvinceLoadCallback(AddSpringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        final ProvinceBean bean = (ProvinceBean) data;
        if (bean.status) {
            AddSpringActivity.getProvinceNames(activity).clear();
            AddSpringActivity.getProvinces(activity).clear();
            AddSpringActivity.getProvinces(activity).addAll(bean.data);
            for (ProvinceBean.DataBean item : AddSpringActivity.getProvinces(activity)) {
                AddSpringActivity.getProvinceNames(activity).add(item.name);
            }
            // No empty check is made, so an empty result still opens the picker, with a
            // zero-length array.
            AddSpringActivity.showProvincePicker(activity, AddSpringActivity.getProvinceNames(activity).toArray(new String[AddSpringActivity.getProvinceNames(activity).size()]));
        }
    }
}
