/*
 * Turns a town response into picker choices on the list screen: after a successful status it
 * rebuilds the town entries and their names, then opens the town picker, or shows a notice when no
 * towns came back.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class PelleniaTownCallback extends ResultCallback {
    public final PelleniaListActivity activity;

    public PelleniaTownCallback(PelleniaListActivity pelleniaListActivity) {
        this.activity = pelleniaListActivity;
    }

    @Override
    public void onSuccess(Object response) {
        ProvinceBean provinceBean = (ProvinceBean) response;
        // A false status returns at once and leaves the earlier town entries and names in place.
        if (!provinceBean.status) {
            return;
        }
        // Names and entries are cleared and refilled together, so name i matches town entry i and
        // a repeated request adds no duplicates.
        PelleniaListActivity.getTownNames(this.activity).clear();
        PelleniaListActivity.getTownList(this.activity).clear();
        PelleniaListActivity.getTownList(this.activity).addAll(provinceBean.data);
        for (ProvinceBean.DataBean dataBean : (List<ProvinceBean.DataBean>) PelleniaListActivity.getTownList(this.activity)) {
            PelleniaListActivity.getTownNames(this.activity).add(dataBean.name);
        }
        if (PelleniaListActivity.getTownNames(this.activity).size() == 0 || PelleniaListActivity.getTownNames(this.activity) == null) {
            // With no towns, the message goes to CommonUtils.showToast and no picker opens.
            CommonUtils.showToast("暂无相关乡镇数据!");
        } else {
            // The array is sized to the name count, so the picker receives exactly the town names,
            // in response order.
            PelleniaListActivity.showTownPicker(this.activity, (String[]) PelleniaListActivity.getTownNames(this.activity).toArray(new String[PelleniaListActivity.getTownNames(this.activity).size()]));
        }
    }
}
