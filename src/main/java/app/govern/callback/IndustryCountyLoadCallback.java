/*
 * Handles a successful county-list response for AddIndustryActivity. When the status is true, it
 * replaces the county bean list, rebuilds the name list in the same order, and either shows a
 * toast for an empty result or opens showCountyPicker with the names.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.governactivity.AddIndustryActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class IndustryCountyLoadCallback extends ResultCallback {
    public final AddIndustryActivity activity;

    public IndustryCountyLoadCallback(AddIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        final ProvinceBean bean = (ProvinceBean) data;
        if (bean.status) {
            // Both lists are rebuilt together so picker position i maps to county bean i.
            AddIndustryActivity.getCountyNames(activity).clear();
            AddIndustryActivity.getCountyList(activity).clear();
            AddIndustryActivity.getCountyList(activity).addAll(bean.data);
            for (ProvinceBean.DataBean item : AddIndustryActivity.getCountyList(activity)) {
                AddIndustryActivity.getCountyNames(activity).add(item.name);
            }
            // With no counties returned, a toast is shown and no picker opens.
            if (AddIndustryActivity.getCountyNames(activity).size() == 0 || AddIndustryActivity.getCountyNames(activity) == null) {
                CommonUtils.showToast("暂无相关区县数据!");
            } else {
                activity.showCountyPicker(AddIndustryActivity.getCountyNames(activity).toArray(new String[AddIndustryActivity.getCountyNames(activity).size()]));
            }
        }
    }
}
