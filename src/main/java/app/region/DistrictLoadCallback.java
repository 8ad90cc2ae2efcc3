/*
 * On a true status, refills the host's province beans and names in matching order and opens the
 * province picker with those names.
 */
package app.region;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class DistrictLoadCallback extends ResultCallback {

    public final EditTeamMessageFragment host;

    public DistrictLoadCallback(EditTeamMessageFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean resultBean = (ProvinceBean) result;
        // A false status does nothing, with no toast and no picker.
        if (resultBean.status) {
            host.getProvinceNames().clear();
            host.getProvinceBeans().clear();
            host.getProvinceBeans().addAll(resultBean.data);
            for (ProvinceBean.DataBean dataBean : host.getProvinceBeans()) {
                host.getProvinceNames().add(dataBean.name);
            }
            // No empty check is made here, so the picker opens even with zero names.
            host.openProvincePicker(host.getProvinceNames().toArray(new String[host.getProvinceNames().size()]));
        }
    }
}
