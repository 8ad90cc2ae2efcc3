/*
 * Handles a loaded city list for an AddShopActivity. With a true status it replaces the stored
 * city beans with the result's data and rebuilds the parallel name list in the same order. It then
 * passes the names to showCityPicker as an array.
 */
package app.form.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddShopActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import common.util.CommonUtils;

public class ShopCityLoadCallback extends ResultCallback {

    public final AddShopActivity activity;

    public ShopCityLoadCallback(AddShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean bean = (ProvinceBean) result;
        if (bean.status) {
            // Both lists are emptied before the refill, so a second load replaces rather than
            // appends, and each name sits at the same index as its city bean.
            AddShopActivity.getCityNames(activity).clear();
            AddShopActivity.getCities(activity).clear();
            AddShopActivity.getCities(activity).addAll(bean.data);
            for (ProvinceBean.DataBean c : AddShopActivity.getCities(activity)) {
                AddShopActivity.getCityNames(activity).add(c.name);
            }
            // With no names, the no-data text goes to CommonUtils.showToast instead of opening the picker. A failed
            // status does neither.
            if (AddShopActivity.getCityNames(activity).size() == 0 || AddShopActivity.getCityNames(activity) == null) {
                CommonUtils.showToast("暂无相关城市数据!");
            } else {
                activity.showCityPicker(AddShopActivity.getCityNames(activity).toArray(new String[AddShopActivity.getCityNames(activity).size()]));
            }
        }
    }
}
