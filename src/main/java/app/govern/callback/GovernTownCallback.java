/*
 * Turns a lookup result into the AddGovernActivity picker backed by its town beans. On a true
 * status it refills the town beans and their parallel name list, then passes the names to
 * showVillageDialog or shows a toast when there are none.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.AddGovernActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;
import common.util.CommonUtils;

public class GovernTownCallback extends ResultCallback {
    public final AddGovernActivity activity;

    public GovernTownCallback(AddGovernActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        ProvinceBean bean = (ProvinceBean) o;
        if (bean.status) {
            // Both lists are cleared first, so the name at each index belongs to the bean at the
            // same index.
            AddGovernActivity.getTownNames(activity).clear();
            AddGovernActivity.getTownBeans(activity).clear();

            // A pick's position is later used to index the town beans, so their order here must
            // stay as returned.
            AddGovernActivity.getTownBeans(activity).addAll(bean.data);

            for (ProvinceBean.DataBean item : AddGovernActivity.getTownBeans(activity)) {
                AddGovernActivity.getTownNames(activity).add(item.name);
            }
            // An empty result calls CommonUtils.showToast with the message instead of opening an empty picker.
            if (AddGovernActivity.getTownNames(activity).size() == 0 || AddGovernActivity.getTownNames(activity) == null) {
                CommonUtils.showToast("暂无相关乡镇数据!");
            } else {
                String[] optionArray = new String[AddGovernActivity.getTownNames(activity).size()];
                AddGovernActivity.getTownNames(activity).toArray(optionArray);
                activity.showVillageDialog(optionArray);
            }
        }
    }
}
