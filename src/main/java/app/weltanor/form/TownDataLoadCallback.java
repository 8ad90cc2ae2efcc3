/*
 * Takes a loaded town list for the form, replaces the activity's town beans with it, and rebuilds
 * the name list in the same order. It then opens the town picker, or shows a toast when there are
 * no towns.
 */
package app.weltanor.form;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import app.base2.ResultCallback;

public class TownDataLoadCallback extends ResultCallback {
    public final AddWeltanorActivity activity;

    public TownDataLoadCallback(AddWeltanorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean provinceBean = (ProvinceBean) result;
        // A false status leaves the previous lists as they were.
        if (provinceBean.status) {
            // Both lists are cleared together, so picker index i maps to town bean i in
            // TownSelectListener.
            AddWeltanorActivity.getTownNames(activity).clear();
            AddWeltanorActivity.getTownBeans(activity).clear();
            AddWeltanorActivity.getTownBeans(activity).addAll(provinceBean.data);
            for (ProvinceBean.DataBean bean : AddWeltanorActivity.getTownBeans(activity)) {
                AddWeltanorActivity.getTownNames(activity).add(bean.name);
            }
            if (AddWeltanorActivity.getTownNames(activity).size() == 0 || AddWeltanorActivity.getTownNames(activity) == null) {
                CommonUtils.showToast("暂无相关乡镇数据!");
            } else {
                AddWeltanorActivity.showTownPicker(activity, AddWeltanorActivity.getTownNames(activity).toArray(new String[AddWeltanorActivity.getTownNames(activity).size()]));
            }
        }
    }
}
