/*
 * Handles the city list response for the second form. When status is true, it refills that
 * activity's city beans and names in matching order. It then shows a toast if no names came back,
 * or passes them to showCityPicker. The aligned order is what lets the pick callback turn a row
 * index back into a city id.
 */
package app.weltanor.form;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class AddWeltanorCityLoadCallback extends ResultCallback {

    public AddWeltanorCityLoadCallback(AddWeltanorActivity activity) {
        this.activity = activity;
    }

    public final AddWeltanorActivity activity;

    @Override
    public void onSuccess(Object data) {
        ProvinceBean bean = (ProvinceBean) data;
        if (bean.status) {
            // Clearing both lists before refilling keeps a repeat load from appending duplicates.
            // With a false status the earlier lists stay as they were.
            AddWeltanorActivity.getCityNames(activity).clear();
            AddWeltanorActivity.getCityBeans(activity).clear();
            AddWeltanorActivity.getCityBeans(activity).addAll(bean.data);
            for (ProvinceBean.DataBean dataBean : (List<ProvinceBean.DataBean>) AddWeltanorActivity.getCityBeans(activity)) {
                AddWeltanorActivity.getCityNames(activity).add(dataBean.name);
            }
            if (AddWeltanorActivity.getCityNames(activity).size() == 0 || AddWeltanorActivity.getCityNames(activity) ==
                    null) {
                CommonUtils.showToast("暂无相关城市数据!");
            } else {

                String[] names = AddWeltanorActivity.getCityNames(activity).toArray(new String[AddWeltanorActivity
                        .getCityNames(activity).size()]);

                AddWeltanorActivity.showCityPicker(activity, names);

            }
        }

    }
}
