/*
 * Handles a loaded village list for an AddStoreActivity in the same way as the town load. A true
 * status clears both village lists, copies in the result's beans and builds one name per bean in
 * the same order.
 */
package app.form.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddStoreActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import common.util.CommonUtils;

public class StoreVillageLoadCallback extends ResultCallback {

    public final AddStoreActivity activity;

    public StoreVillageLoadCallback(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean bean = (ProvinceBean) result;
        if (bean.status) {
            AddStoreActivity.getVillageNames(activity).clear();
            // Names are rebuilt from scratch, so a second load replaces rather than appends. Index
            // i then points at the same village in both lists, as StoreVillageSelectCallback
            // needs.
            AddStoreActivity.getVillages(activity).clear();
            AddStoreActivity.getVillages(activity).addAll(bean.data);
            for (ProvinceBean.DataBean v : AddStoreActivity.getVillages(activity)) {
                AddStoreActivity.getVillageNames(activity).add(v.name);
            }
            // With no names, the no-data text goes to CommonUtils.showToast instead of the dialog. A failed status
            // leaves the cleared lists empty.
            if (AddStoreActivity.getVillageNames(activity).size() == 0 || AddStoreActivity.getVillageNames(activity) == null) {
                CommonUtils.showToast("暂无相关村庄数据!");
            } else {
                AddStoreActivity.showVillageDialog(activity,AddStoreActivity.getVillageNames(activity).toArray(new String[AddStoreActivity.getVillageNames(activity).size()]));
            }
        }
    }
}
