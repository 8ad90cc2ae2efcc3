/*
 * Fills the province picker of AddcompanyActivity from a ProvinceBean response. On a true status
 * it clears the name and entry lists, copies every entry, rebuilds the names in order and opens
 * the picker. A false status does nothing.
 */
package app.company.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class ProvinceLoadCallback extends ResultCallback {
    public final AddcompanyActivity activity;

    public ProvinceLoadCallback(AddcompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        ProvinceBean bean = (ProvinceBean) data;
        if (bean.status) {
            AddcompanyActivity.getProvinceNames(activity).clear();
            AddcompanyActivity.getProvinceList(activity).clear();
            AddcompanyActivity.getProvinceList(activity).addAll(bean.data);
            // Name order follows entry order, so ProvinceSelectListener can map a picker index
            // back to getProvinceList.
            for (ProvinceBean.DataBean item : (List<ProvinceBean.DataBean>) AddcompanyActivity.getProvinceList(activity)) {
                AddcompanyActivity.getProvinceNames(activity).add(item.name);
            }
            // There is no emptiness check here, so an empty result opens the picker with an empty
            // array.
            AddcompanyActivity.showProvincePicker(activity, AddcompanyActivity.getProvinceNames(activity).toArray(new String[AddcompanyActivity.getProvinceNames(activity).size()]));
        }
    }
}
