/*
 * Fills the province choices of PelleniaListActivity from a reply with a true status, replacing
 * both the bean list and the name list in matching order, then passes the names to the province
 * picker.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.teagroweractivity.PelleniaListActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class PelleniaProvinceResult extends ResultCallback {
    public final PelleniaListActivity activity;

    public PelleniaProvinceResult(PelleniaListActivity pelleniaListActivity) {
        activity = pelleniaListActivity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean provinceBean = (ProvinceBean) result;
        if (provinceBean.status == true) {
            // Both lists are cleared first, so each reply fully replaces the earlier provinces.
            PelleniaListActivity.getProvinceNames(activity).clear();
            PelleniaListActivity.getProvinceList(activity).clear();
            PelleniaListActivity.getProvinceList(activity).addAll(provinceBean.data);
            for (ProvinceBean.DataBean dataBean : (List<ProvinceBean.DataBean>) PelleniaListActivity.getProvinceList(activity)) {
                PelleniaListActivity.getProvinceNames(activity).add(dataBean.name);
            }

            // showProvincePicker is called even when the reply holds no names, with an empty
            // array; there is no toast for that case.
            PelleniaListActivity.showProvincePicker(activity, (String[]) PelleniaListActivity.getProvinceNames(activity).
                    toArray(new String[PelleniaListActivity.getProvinceNames(activity).size()]));
        }
    }
}
