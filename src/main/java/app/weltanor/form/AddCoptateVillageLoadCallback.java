/*
 * Takes a loaded village list, copies its entries into the activity's village bean list, and
 * builds a name list in the same order. It then opens the village dialog with those names, or
 * shows a toast when nothing came back.
 */
package app.weltanor.form;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import app.base2.ResultCallback;

public class AddCoptateVillageLoadCallback extends ResultCallback {
    public final AddCoptateActivity activity;

    public AddCoptateVillageLoadCallback(AddCoptateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean provinceBean = (ProvinceBean) result;
        // When status is false, the old lists stay untouched and nothing is shown.
        if (provinceBean.status) {
            // Both lists are rebuilt together, so dialog index i maps to village bean i for
            // AddCoptateVillageSelectListener.
            AddCoptateActivity.getVillageNames(activity).clear();
            AddCoptateActivity.getVillageBeans(activity).clear();
            AddCoptateActivity.getVillageBeans(activity).addAll(provinceBean.data);
            for (ProvinceBean.DataBean bean : AddCoptateActivity.getVillageBeans(activity)) {
                AddCoptateActivity.getVillageNames(activity).add(bean.name);
            }
            // An empty result, such as a village list of zero entries, leads to the toast instead
            // of an empty dialog.
            if (AddCoptateActivity.getVillageNames(activity).size() == 0 || AddCoptateActivity.getVillageNames(activity) == null) {
                CommonUtils.showToast("暂无相关村庄数据!");
            } else {
                AddCoptateActivity.openVillageDialog(activity, AddCoptateActivity.getVillageNames(activity).toArray(new String[AddCoptateActivity.getVillageNames(activity).size()]));
            }
        }
    }
}
