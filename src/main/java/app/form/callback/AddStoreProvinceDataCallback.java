/*
 * Fills AddStoreActivity's city choices from a response. When the status is true, it clears the
 * city entries and names, copies in the returned entries, and lists each entry's name in the same
 * order. It then either shows a toast when none came back, or opens the city dialog.
 * AddStoreProvincePickListener reads the city list by the picked position.
 */
package app.form.callback;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddStoreActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class AddStoreProvinceDataCallback extends ResultCallback {

    public final AddStoreActivity activity;

    public AddStoreProvinceDataCallback(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean bean = (ProvinceBean) result;
        // When the status is false, neither list is cleared and no dialog or toast appears.
        if (bean.status) {
            AddStoreActivity.getCityNames(activity).clear();
            AddStoreActivity.getCities(activity).clear();
            AddStoreActivity.getCities(activity).addAll(bean.data);
            
            for (ProvinceBean.DataBean dataBean : (List<ProvinceBean.DataBean>) AddStoreActivity.getCities(activity)) {
                AddStoreActivity.getCityNames(activity).add(dataBean.name);
            }
            
            if (AddStoreActivity.getCityNames(activity).size() == 0 || AddStoreActivity.getCityNames(activity) == null) {
                CommonUtils.showToast("暂无相关城市数据!");
            } else {
                AddStoreActivity.showCityDialog(activity, AddStoreActivity.getCityNames(activity).toArray(new String[AddStoreActivity.getCityNames(activity).size()]));
            }
        }
    }
}
