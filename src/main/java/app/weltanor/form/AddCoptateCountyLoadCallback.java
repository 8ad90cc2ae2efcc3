/*
 * Handles the county list response for the cooperative form. When status is true, it refills the
 * activity's county beans and county names from the response in matching order. It then shows a
 * toast if no names came back, or passes them to openCountyDialog. The aligned order lets a picked
 * row index map back to its bean.
 */
package app.weltanor.form;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class AddCoptateCountyLoadCallback extends ResultCallback {

    public AddCoptateCountyLoadCallback(AddCoptateActivity activity) {
        this.activity = activity;
    }

    public final AddCoptateActivity activity;

    @Override
    public void onSuccess(Object data) {
        ProvinceBean bean = (ProvinceBean) data;
        if (bean.status) {
            // Both lists are cleared first, so a second load replaces the earlier counties instead
            // of appending to them. A false status leaves both lists untouched.
            AddCoptateActivity.getCountyNames(activity).clear();
            AddCoptateActivity.getCountyBeans(activity).clear();
            AddCoptateActivity.getCountyBeans(activity).addAll(bean.data);
            for (ProvinceBean.DataBean dataBean : (List<ProvinceBean.DataBean>) AddCoptateActivity.getCountyBeans(activity)) {
                AddCoptateActivity.getCountyNames(activity).add(dataBean.name);
            }
            if (AddCoptateActivity.getCountyNames(activity).size() == 0 || AddCoptateActivity.getCountyNames
                    (activity) == null) {
                CommonUtils.showToast("暂无相关区县数据!");
            } else {

                String[] names = AddCoptateActivity.getCountyNames(activity).toArray(new String[AddCoptateActivity
                        .getCountyNames(activity).size()]);

                AddCoptateActivity.openCountyDialog(activity, names);

            }
        }

    }
}
