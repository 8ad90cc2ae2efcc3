/*
 * Handles a successful county-list response for the enterprise form. When the status is true, it
 * rebuilds the activity's county entry list and a parallel name list from the data. It then either
 * shows a no-data toast or opens the county picker with the names. DistrictPickCallback resolves
 * the chosen index against the same entry list.
 */
package app.company.callback;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.companyactivity.AddEnterpriseActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class DistrictLoadCallback extends ResultCallback {
    public final AddEnterpriseActivity activity;

    public DistrictLoadCallback(AddEnterpriseActivity context) {
        this.activity = context;
    }

    @Override
    public void onSuccess(Object response) {
        ProvinceBean data = (ProvinceBean) response;
        if (data.status) {
            // Both lists are cleared before refilling, so a reload replaces earlier counties and
            // name i stays tied to entry i.
            AddEnterpriseActivity.getCountyNames(activity).clear();
            AddEnterpriseActivity.getCountyList(activity).clear();
            AddEnterpriseActivity.getCountyList(activity).addAll(data.data);
            for (ProvinceBean.DataBean it : AddEnterpriseActivity.getCountyList(activity)) {
                AddEnterpriseActivity.getCountyNames(activity).add(it.name);
            }
            if (AddEnterpriseActivity.getCountyNames(activity).size() == 0 || AddEnterpriseActivity.getCountyNames(activity) == null) {
                CommonUtils.showToast("暂无相关区县数据!");
            } else {
                // The array is sized to the name list, so each picker position maps back to one
                // county entry.
                AddEnterpriseActivity.showCountyPicker(activity, AddEnterpriseActivity.getCountyNames(activity).toArray(new String[AddEnterpriseActivity.getCountyNames(activity).size()]));
            }
        }
    }
}
