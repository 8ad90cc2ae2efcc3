/*
 * Takes a loaded town list, copies its entries into the activity's town bean list, and builds a
 * name list in the same order. It then opens the town dialog with those names, or shows a toast
 * when the list comes back empty.
 */
package app.weltanor.form;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.coprativeactivity.AddCoptateActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import app.base2.ResultCallback;

public class AddCoptateTownLoadCallback extends ResultCallback {
    public final AddCoptateActivity activity;

    public AddCoptateTownLoadCallback(AddCoptateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean provinceBean = (ProvinceBean) result;
        // A false status ends the callback with no change to either list and no message shown.
        if (provinceBean.status) {
            // Both lists are rebuilt together, so dialog index i maps to town bean i for
            // AddCoptateTownSelectListener.
            AddCoptateActivity.getTownNames(activity).clear();
            AddCoptateActivity.getTownBeans(activity).clear();
            AddCoptateActivity.getTownBeans(activity).addAll(provinceBean.data);
            for (ProvinceBean.DataBean bean : AddCoptateActivity.getTownBeans(activity)) {
                AddCoptateActivity.getTownNames(activity).add(bean.name);
            }
            if (AddCoptateActivity.getTownNames(activity).size() == 0 || AddCoptateActivity.getTownNames(activity) == null) {
                CommonUtils.showToast("暂无相关乡镇数据!");
            } else {
                // The names are passed as an array sized to the list, so three towns give a
                // three-element array.
                AddCoptateActivity.openTownDialog(activity, AddCoptateActivity.getTownNames(activity).toArray(new String[AddCoptateActivity.getTownNames(activity).size()]));
            }
        }
    }
}
