/*
 * Turns a city lookup result into the city picker for the add-brand screen. On a true status it
 * refills the activity's city list and its parallel name list from the response. It then either
 * shows a toast or opens the picker with the names as an array, so a pick at position N maps back
 * to the city at index N.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.AddBrandActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;
import common.util.CommonUtils;

public class BrandCityCallback extends ResultCallback {
    public final AddBrandActivity activity;

    public BrandCityCallback(AddBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean bean = (ProvinceBean) result;
        // When status is false nothing changes: the old lists stay, and no picker or message
        // appears.
        if (bean.status) {
            // Both lists are cleared before refilling so that each name index matches the city at
            // the same index.
            AddBrandActivity.getCityNameList(activity).clear();
            AddBrandActivity.getCityList(activity).clear();

            AddBrandActivity.getCityList(activity).addAll(bean.data);

            for (ProvinceBean.DataBean item : AddBrandActivity.getCityList(activity)) {
                AddBrandActivity.getCityNameList(activity).add(item.name);
            }
            // An empty result calls CommonUtils.showToast with the message instead of opening an empty picker.
            if (AddBrandActivity.getCityNameList(activity).size() == 0 || AddBrandActivity.getCityNameList(activity) == null) {
                CommonUtils.showToast("暂无相关城市数据!");
            } else {
                // The names are copied into an exactly sized array, so the picker's options line
                // up one to one with the city list.
                String[] optionArray = new String[AddBrandActivity.getCityNameList(activity).size()];
                AddBrandActivity.getCityNameList(activity).toArray(optionArray);
                AddBrandActivity.showCityPickerFor(activity, optionArray);
            }
        }
    }
}
