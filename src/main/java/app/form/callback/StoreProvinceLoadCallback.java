/*
 * Loads provinces for an AddStoreActivity. A true status clears and refills the province beans and
 * their names in the same order, then opens the province dialog with the names as an array.
 */
package app.form.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddStoreActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class StoreProvinceLoadCallback extends ResultCallback {

    public final AddStoreActivity activity;

    public StoreProvinceLoadCallback(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean bean = (ProvinceBean) result;
        if (bean.status) {
            AddStoreActivity.getProvinceNames(activity).clear();
            AddStoreActivity.getProvinces(activity).clear();
            AddStoreActivity.getProvinces(activity).addAll(bean.data);
            for (ProvinceBean.DataBean p : AddStoreActivity.getProvinces(activity)) {
                AddStoreActivity.getProvinceNames(activity).add(p.name);
            }
            // Unlike the town and village loads, this has no empty check, so an empty result still
            // opens the dialog.
            AddStoreActivity.showProvinceDialog(activity,AddStoreActivity.getProvinceNames(activity).toArray(new String[AddStoreActivity.getProvinceNames(activity).size()]));
        }
    }
}
