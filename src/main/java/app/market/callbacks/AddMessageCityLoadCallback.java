/*
 * Handles a response that lists villages for AddMessageActivity. On a true status it replaces the
 * activity's village list and its parallel names list. It then either opens the village picker
 * with those names or, when none arrived, shows a toast. A false status is ignored. The names keep
 * the list's order, which AddMessageCountyPickCallback uses to turn a picked index back into a
 * village id.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.Iterator;

import app.base2.ResultCallback;
import common.util.CommonUtils;

public class AddMessageCityLoadCallback extends ResultCallback {
    public final AddMessageActivity activity;

    public AddMessageCityLoadCallback(AddMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        ProvinceBean provinceBean = (ProvinceBean) data;
        if (provinceBean.status) {
            // Clearing first makes each response replace the previous villages; without it, a
            // second load would append duplicates to both lists.
            AddMessageActivity.getVillageNames(this.activity).clear();
            AddMessageActivity.getVillageList(this.activity).clear();
            AddMessageActivity.getVillageList(this.activity).addAll(provinceBean.data);
            Iterator<ProvinceBean.DataBean> it = AddMessageActivity.getVillageList(this.activity).iterator();
            while (it.hasNext()) {
                AddMessageActivity.getVillageNames(this.activity).add(it.next().name);
            }
            // The village picker opens only when at least one name arrived; an empty result shows
            // a message instead.
            if (AddMessageActivity.getVillageNames(this.activity).size() != 0 && AddMessageActivity.getVillageNames(this.activity) != null) {
                // The array is sized from the names list, so three villages give a three-item
                // picker whose positions match the village list.
                activity.showVillagePicker(AddMessageActivity.getVillageNames(activity).toArray(new String[AddMessageActivity.getVillageNames(this.activity).size()]));
                return;
            }
            CommonUtils.showToast("暂无相关村庄数据!");
        }
    }
}
