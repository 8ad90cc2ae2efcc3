/*
 * Turns a county list response into picker choices for AddShopActivity. When the status is true,
 * it replaces the activity's county entries and their names with the response data. It then shows
 * a toast if no names came back, or opens the county picker with them. AddShopTownPickListener
 * later reads this same county list by picker position.
 */
package app.form.callback;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddShopActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class AddShopCountyDataCallback extends ResultCallback {

    public final AddShopActivity activity;

    public AddShopCountyDataCallback(AddShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean bean = (ProvinceBean) result;
        // A false status leaves the existing lists and the screen untouched.
        if (bean.status) {
            AddShopActivity.getCountyNames(activity).clear();
            AddShopActivity.getCounties(activity).clear();
            // Names are rebuilt in list order, so picker index i names the entry at index i.
            AddShopActivity.getCounties(activity).addAll(bean.data);
            
            for (ProvinceBean.DataBean dataBean : (List<ProvinceBean.DataBean>) AddShopActivity.getCounties(activity)) {
                AddShopActivity.getCountyNames(activity).add(dataBean.name);
            }
            
            if (AddShopActivity.getCountyNames(activity).size() == 0 || AddShopActivity.getCountyNames(activity) == null) {
                CommonUtils.showToast("暂无相关区县数据!");
            } else {
                activity.showCountyPicker(AddShopActivity.getCountyNames(activity).toArray(new String[AddShopActivity.getCountyNames(activity).size()]));
            }
        }
    }
}
