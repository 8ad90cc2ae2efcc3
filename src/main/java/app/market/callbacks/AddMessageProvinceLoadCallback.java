/*
 * Handles a response that lists towns for AddMessageActivity. On a true status it replaces the
 * town list and the parallel names list, then either opens the town picker or shows a toast when
 * the response held no towns. A false status changes nothing. The names are added in list order,
 * so a picked index maps straight to a town entry in AddMessageCityPickCallback.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.Iterator;

import app.base2.ResultCallback;
import common.util.CommonUtils;

public class AddMessageProvinceLoadCallback extends ResultCallback {
    public final AddMessageActivity activity;

    public AddMessageProvinceLoadCallback(AddMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        ProvinceBean provinceBean = (ProvinceBean) data;
        if (provinceBean.status) {
            // Both lists are emptied before the new data is added, so a second load does not leave
            // the previous towns in front of the new ones.
            AddMessageActivity.getTownNames(this.activity).clear();
            AddMessageActivity.getTownList(this.activity).clear();
            AddMessageActivity.getTownList(this.activity).addAll(provinceBean.data);
            Iterator<ProvinceBean.DataBean> it = AddMessageActivity.getTownList(this.activity).iterator();
            while (it.hasNext()) {
                AddMessageActivity.getTownNames(this.activity).add(it.next().name);
            }
            // The town picker opens only when at least one name arrived; an empty result shows a
            // message instead.
            if (AddMessageActivity.getTownNames(this.activity).size() != 0 && AddMessageActivity.getTownNames(this.activity) != null) {
                // The array has one slot per name, for example four towns give four picker items
                // at positions 0 to 3.
                activity.showTownPicker(AddMessageActivity.getTownNames(activity).toArray(new String[AddMessageActivity.getTownNames(this.activity).size()]));
                return;
            }
            CommonUtils.showToast("暂无相关乡镇数据!");
        }
    }
}
