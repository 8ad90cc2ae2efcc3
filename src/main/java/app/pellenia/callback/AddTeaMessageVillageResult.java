/*
 * Turns a village-list reply into the village picker of AddTeaMessageActivity: with a true status
 * it replaces the village beans and village names with the reply data, then opens the picker or,
 * when nothing came back, shows a toast.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class AddTeaMessageVillageResult extends ResultCallback {
    public final AddTeaMessageActivity activity;

    public AddTeaMessageVillageResult(AddTeaMessageActivity addTeaMessageActivity) {
        activity = addTeaMessageActivity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean provinceBean = (ProvinceBean) result;
        if (provinceBean.status == true) {
            // Clearing both lists first keeps villages from an earlier load out of the new picker.
            AddTeaMessageActivity.getVillageNames(activity).clear();
            AddTeaMessageActivity.getVillageBeans(activity).clear();
            AddTeaMessageActivity.getVillageBeans(activity).addAll(provinceBean.data);
            for (ProvinceBean.DataBean dataBean : AddTeaMessageActivity.getVillageBeans(activity)) {
                // One name per bean, in bean order, so a picker index also indexes
                // getVillageBeans.
                AddTeaMessageActivity.getVillageNames(activity).add(dataBean.name);
            }

            // With an empty reply no picker opens; a false status skips everything, with no toast.
            if (AddTeaMessageActivity.getVillageNames(activity).size() == 0 || AddTeaMessageActivity.getVillageNames(activity) == null) {
                CommonUtils.showToast("暂无相关村庄数据!");
            } else {
                activity.showVillagePicker(AddTeaMessageActivity.getVillageNames(activity).toArray(new String[AddTeaMessageActivity.getVillageNames(activity).size()]));
            }
        }
    }
}
