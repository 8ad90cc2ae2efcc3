/*
 * Handles the village list response for the supply form. It refills the activity's village bean
 * list and name list from the response in the same order, then either shows a toast when no
 * villages came back or opens the village picker with the names. Because both lists share one
 * order, SupplyVillageSelectCallback can find a bean by the picked position.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class SupplyProvinceCallback extends ResultCallback {

    public final AddSupplyActivity activity;

    public SupplyProvinceCallback(AddSupplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean provinceBean = (ProvinceBean) result;
        if (provinceBean.status) {
            // Both lists are cleared before they are filled, so a second response replaces the
            // earlier villages instead of adding to them.
            AddSupplyActivity.getVillageNames(activity).clear();
            AddSupplyActivity.getVillageBeans(activity).clear();
            AddSupplyActivity.getVillageBeans(activity).addAll(provinceBean.data);
            for (ProvinceBean.DataBean dataBean : (List<ProvinceBean.DataBean>) AddSupplyActivity.getVillageBeans(activity)) {
                AddSupplyActivity.getVillageNames(activity).add(dataBean.name);
            }
            if (AddSupplyActivity.getVillageNames(activity).size() == 0 || AddSupplyActivity.getVillageNames(activity) == null) {
                CommonUtils.showToast("暂无相关村庄数据!");
            } else {
                AddSupplyActivity.showVillagePicker(activity, AddSupplyActivity.getVillageNames(activity).toArray(new String[AddSupplyActivity.getVillageNames(activity).size()]));
            }
        }
    }
}
