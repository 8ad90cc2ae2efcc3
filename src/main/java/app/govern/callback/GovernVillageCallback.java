/*
 * Turns a lookup result into the AddGovernActivity picker backed by its village beans. On a true
 * status it refills the village beans and a parallel name list, then hands the names to
 * showCityDialog or shows a toast when there are none.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.AddGovernActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;
import common.util.CommonUtils;

public class GovernVillageCallback extends ResultCallback {
    public final AddGovernActivity activity;

    public GovernVillageCallback(AddGovernActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        ProvinceBean bean = (ProvinceBean) o;
        if (bean.status) {
            // Both lists are cleared before refilling, so each name index lines up with its bean.
            AddGovernActivity.getVillageNames(activity).clear();
            AddGovernActivity.getVillageBeans(activity).clear();

            // GovernTownSelectListener reads the village beans by the picked position, so this
            // order must match the names shown.
            AddGovernActivity.getVillageBeans(activity).addAll(bean.data);

            for (ProvinceBean.DataBean item : AddGovernActivity.getVillageBeans(activity)) {
                AddGovernActivity.getVillageNames(activity).add(item.name);
            }
            // An empty result calls CommonUtils.showToast with the message instead of opening an empty picker.
            if (AddGovernActivity.getVillageNames(activity).size() == 0 || AddGovernActivity.getVillageNames(activity) == null) {
                CommonUtils.showToast("暂无相关村庄数据!");
            } else {
                String[] optionArray = new String[AddGovernActivity.getVillageNames(activity).size()];
                AddGovernActivity.getVillageNames(activity).toArray(optionArray);
                activity.showCityDialog(optionArray);
            }
        }
    }
}
