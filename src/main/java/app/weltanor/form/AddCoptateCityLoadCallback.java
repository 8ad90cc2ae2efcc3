/*
 * Handles the city list response for the cooperative form. When status is true, it refills the
 * activity's city beans and city names from the response in matching order. It then shows a toast
 * if no names came back, or passes them to openCityDialog. Because the two lists stay
 * index-aligned, the picked row index can later find its bean.
 */
package app.weltanor.form;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class AddCoptateCityLoadCallback extends ResultCallback {

    public AddCoptateCityLoadCallback(AddCoptateActivity activity) {
        this.activity = activity;
    }

    public final AddCoptateActivity activity;

    @Override
    public void onSuccess(Object data) {
        ProvinceBean bean = (ProvinceBean) data;
        if (bean.status) {
            // Both lists are cleared before refilling, so repeated loads don't pile up duplicates.
            // A false status skips this block and leaves the previous lists as they were.
            AddCoptateActivity.getCityNames(activity).clear();
            AddCoptateActivity.getCityBeans(activity).clear();
            AddCoptateActivity.getCityBeans(activity).addAll(bean.data);
            for (ProvinceBean.DataBean dataBean : (List<ProvinceBean.DataBean>) AddCoptateActivity.getCityBeans(activity)) {
                AddCoptateActivity.getCityNames(activity).add(dataBean.name);
            }
            if (AddCoptateActivity.getCityNames(activity).size() == 0 || AddCoptateActivity.getCityNames(activity) ==
                    null) {
                CommonUtils.showToast("暂无相关城市数据!");
            } else {

                String[] names = AddCoptateActivity.getCityNames(activity).toArray(new String[AddCoptateActivity
                        .getCityNames(activity).size()]);

                AddCoptateActivity.openCityDialog(activity, names);

            }
        }

    }
}
