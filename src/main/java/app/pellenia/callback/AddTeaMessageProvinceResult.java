/*
 * Turns a town-list reply into the town picker of AddTeaMessageActivity: on a true status it
 * replaces the activity's town beans and town names with the reply data, then opens the picker, or
 * shows a toast when no names came back.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMessageActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class AddTeaMessageProvinceResult extends ResultCallback {
    public final AddTeaMessageActivity activity;

    public AddTeaMessageProvinceResult(AddTeaMessageActivity addTeaMessageActivity) {
        activity = addTeaMessageActivity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean provinceBean = (ProvinceBean) result;
        if (provinceBean.status == true) {
            // Both lists are cleared before filling, so towns from an earlier load do not stay
            // next to the new ones.
            AddTeaMessageActivity.getTownNames(activity).clear();
            AddTeaMessageActivity.getTownBeans(activity).clear();
            AddTeaMessageActivity.getTownBeans(activity).addAll(provinceBean.data);
            for (ProvinceBean.DataBean dataBean : AddTeaMessageActivity.getTownBeans(activity)) {
                // Names are added in bean order. AddTeaMessageTownPick relies on this to map a
                // dialog index back to getTownBeans.
                AddTeaMessageActivity.getTownNames(activity).add(dataBean.name);
            }

            // An empty reply leaves both lists empty, and only a toast is shown, so no picker
            // opens without entries. A false status does nothing at all.
            if (AddTeaMessageActivity.getTownNames(activity).size() == 0 || AddTeaMessageActivity.getTownNames(activity) == null) {
                CommonUtils.showToast("暂无相关乡镇数据!");
            } else {
                activity.showTownPicker(AddTeaMessageActivity.getTownNames(activity).toArray(new String[AddTeaMessageActivity.getTownNames(activity).size()]));
            }
        }
    }
}
