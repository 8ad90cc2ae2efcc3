/*
 * Handles a loaded town list for an AddStoreActivity. With a true status it replaces the stored
 * town beans with the result's data and rebuilds the name list in the same order. This keeps
 * StoreTownSelectCallback's index lookup in line with the dialog's items.
 */
package app.form.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddStoreActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import common.util.CommonUtils;

public class StoreTownLoadCallback extends ResultCallback {

    public final AddStoreActivity activity;

    public StoreTownLoadCallback(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean bean = (ProvinceBean) result;
        if (bean.status) {
            AddStoreActivity.getTownNames(activity).clear();
            AddStoreActivity.getTowns(activity).clear();
            AddStoreActivity.getTowns(activity).addAll(bean.data);
            for (ProvinceBean.DataBean t : AddStoreActivity.getTowns(activity)) {
                AddStoreActivity.getTownNames(activity).add(t.name);
            }
            // With no names, the no-data text goes to CommonUtils.showToast instead of the dialog. A failed status
            // does neither.
            if (AddStoreActivity.getTownNames(activity).size() == 0 || AddStoreActivity.getTownNames(activity) == null) {
                CommonUtils.showToast("暂无相关乡镇数据!");
            } else {
                // Passing toArray an array sized to the list fills that array, so the dialog gets
                // exactly one entry per town, in list order.
                AddStoreActivity.showTownDialog(activity,AddStoreActivity.getTownNames(activity).toArray(new String[AddStoreActivity.getTownNames(activity).size()]));
            }
        }
    }
}
