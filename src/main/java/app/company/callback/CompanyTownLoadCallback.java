/*
 * Handles a successful town-list response for the company form. When the status is true, it
 * rebuilds the activity's town entry list and a parallel name list from the data. It then either
 * shows a no-data toast or opens the town picker with the names. CompanyTownPickCallback reads the
 * same entry list by index.
 */
package app.company.callback;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class CompanyTownLoadCallback extends ResultCallback {
    public final AddcompanyActivity activity;

    public CompanyTownLoadCallback(AddcompanyActivity context) {
        this.activity = context;
    }

    @Override
    public void onSuccess(Object response) {
        ProvinceBean data = (ProvinceBean) response;
        if (data.status) {
            // Both lists are cleared first, so a reload replaces old towns, and name i stays
            // aligned with entry i.
            AddcompanyActivity.getTownNames(activity).clear();
            AddcompanyActivity.getTownList(activity).clear();
            AddcompanyActivity.getTownList(activity).addAll(data.data);
            for (ProvinceBean.DataBean it : AddcompanyActivity.getTownList(activity)) {
                AddcompanyActivity.getTownNames(activity).add(it.name);
            }
            if (AddcompanyActivity.getTownNames(activity).size() == 0 || AddcompanyActivity.getTownNames(activity) == null) {
                CommonUtils.showToast("暂无相关乡镇数据!");
            } else {
                // The array is sized to the name list, so picker position n maps back to town
                // entry n.
                AddcompanyActivity.showTownPicker(activity, AddcompanyActivity.getTownNames(activity).toArray(new String[AddcompanyActivity.getTownNames(activity).size()]));
            }
        }
    }
}
