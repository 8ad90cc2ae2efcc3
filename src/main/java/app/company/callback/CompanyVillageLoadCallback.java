/*
 * Handles a successful village-list response for the company form. When the status is true, it
 * clears and refills the activity's village entry list and a parallel name list from the data. It
 * then either shows a no-data toast or opens the village picker with those names.
 * CompanyVillagePickCallback later resolves picker indexes against the same entry list.
 */
package app.company.callback;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class CompanyVillageLoadCallback extends ResultCallback {
    public final AddcompanyActivity activity;

    public CompanyVillageLoadCallback(AddcompanyActivity context) {
        this.activity = context;
    }

    @Override
    public void onSuccess(Object response) {
        ProvinceBean data = (ProvinceBean) response;
        if (data.status) {
            // Clearing both lists first means a repeated load replaces earlier villages, and the
            // two lists keep matching order.
            AddcompanyActivity.getVillageNames(activity).clear();
            AddcompanyActivity.getVillageList(activity).clear();
            AddcompanyActivity.getVillageList(activity).addAll(data.data);
            for (ProvinceBean.DataBean it : AddcompanyActivity.getVillageList(activity)) {
                AddcompanyActivity.getVillageNames(activity).add(it.name);
            }
            if (AddcompanyActivity.getVillageNames(activity).size() == 0 || AddcompanyActivity.getVillageNames(activity) == null) {
                CommonUtils.showToast("暂无相关村庄数据!");
            } else {
                // The names are copied in list order, so picker position n corresponds to village
                // entry n.
                AddcompanyActivity.showVillagePicker(activity, AddcompanyActivity.getVillageNames(activity).toArray(new String[AddcompanyActivity.getVillageNames(activity).size()]));
            }
        }
    }
}
