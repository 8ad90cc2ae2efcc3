/*
 * Takes a loaded village list for the form, replaces the activity's village beans with it, and
 * rebuilds the name list in the same order. It then opens the village picker, or shows a toast
 * when there are no villages.
 */
package app.weltanor.form;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import app.base2.ResultCallback;

public class VillageDataLoadCallback extends ResultCallback {
    public final AddWeltanorActivity activity;

    public VillageDataLoadCallback(AddWeltanorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean provinceBean = (ProvinceBean) result;
        // A false status leaves the previous village lists as they were.
        if (provinceBean.status) {
            // Both lists are cleared together, so picker index i maps to village bean i in
            // VillageSelectListener.
            AddWeltanorActivity.getVillageNames(activity).clear();
            AddWeltanorActivity.getVillageBeans(activity).clear();
            AddWeltanorActivity.getVillageBeans(activity).addAll(provinceBean.data);
            for (ProvinceBean.DataBean bean : AddWeltanorActivity.getVillageBeans(activity)) {
                AddWeltanorActivity.getVillageNames(activity).add(bean.name);
            }
            if (AddWeltanorActivity.getVillageNames(activity).size() == 0 || AddWeltanorActivity.getVillageNames(activity) == null) {
                CommonUtils.showToast("暂无相关村庄数据!");
            } else {
                AddWeltanorActivity.showVillagePicker(activity, AddWeltanorActivity.getVillageNames(activity).toArray(new String[AddWeltanorActivity.getVillageNames(activity).size()]));
            }
        }
    }
}
