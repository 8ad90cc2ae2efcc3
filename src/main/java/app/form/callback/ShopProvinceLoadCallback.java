/*
 * Loads provinces for an AddShopActivity. A true status replaces the province list with the
 * result's data, rebuilds the name list in matching order and opens showProvincePicker with those
 * names.
 */
package app.form.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddShopActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class ShopProvinceLoadCallback extends ResultCallback {

    public final AddShopActivity activity;

    public ShopProvinceLoadCallback(AddShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean bean = (ProvinceBean) result;
        if (bean.status) {
            AddShopActivity.getProvinceNames(activity).clear();
            AddShopActivity.getProvinces(activity).clear();
            AddShopActivity.getProvinces(activity).addAll(bean.data);
            for (ProvinceBean.DataBean p : AddShopActivity.getProvinces(activity)) {
                AddShopActivity.getProvinceNames(activity).add(p.name);
            }
            // Unlike the city load, this has no empty check, so an empty result still opens the
            // picker with an empty array.
            activity.showProvincePicker(AddShopActivity.getProvinceNames(activity).toArray(new String[AddShopActivity.getProvinceNames(activity).size()]));
        }
    }
}
