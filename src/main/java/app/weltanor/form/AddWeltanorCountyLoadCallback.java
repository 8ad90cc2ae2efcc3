/*
 * Handles the county list response for the second form. When status is true, it refills that
 * activity's county beans and names in matching order. It then shows a toast if no names came
 * back, or passes them to showCountyPicker. Keeping the two lists aligned is what lets the county
 * pick callback map a row index to the right id.
 */
package app.weltanor.form;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class AddWeltanorCountyLoadCallback extends ResultCallback {

    public AddWeltanorCountyLoadCallback(AddWeltanorActivity activity) {
        this.activity = activity;
    }

    public final AddWeltanorActivity activity;

    @Override
    public void onSuccess(Object data) {
        ProvinceBean bean = (ProvinceBean) data;
        if (bean.status) {
            // Both lists are emptied first, so a second load replaces earlier counties rather than
            // adding to them. A false status skips all of this.
            AddWeltanorActivity.getCountyNames(activity).clear();
            AddWeltanorActivity.getCountyBeans(activity).clear();
            AddWeltanorActivity.getCountyBeans(activity).addAll(bean.data);
            for (ProvinceBean.DataBean dataBean : (List<ProvinceBean.DataBean>) AddWeltanorActivity.getCountyBeans(activity)) {
                AddWeltanorActivity.getCountyNames(activity).add(dataBean.name);
            }
            if (AddWeltanorActivity.getCountyNames(activity).size() == 0 || AddWeltanorActivity.getCountyNames
                    (activity) == null) {
                CommonUtils.showToast("暂无相关区县数据!");
            } else {

                String[] names = AddWeltanorActivity.getCountyNames(activity).toArray(new String[AddWeltanorActivity
                        .getCountyNames(activity).size()]);

                AddWeltanorActivity.showCountyPicker(activity, names);

            }
        }

    }
}
