/*
 * Handles a county list result: on a true status it refills the host's county beans and names,
 * then opens the county picker or, if no names came back, shows a toast.
 */
package app.region;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class VillageLoadCallback extends ResultCallback {

    public final EditTeamMessageFragment host;

    public VillageLoadCallback(EditTeamMessageFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean resultBean = (ProvinceBean) result;
        if (resultBean.status) {
            // Names are rebuilt from the beans in the same order, so a picker index selects the
            // matching bean in CountyPickerCallback.
            host.getCountyNames().clear();
            host.getCountyBeans().clear();
            host.getCountyBeans().addAll(resultBean.data);
            for (ProvinceBean.DataBean dataBean : host.getCountyBeans()) {
                host.getCountyNames().add(dataBean.name);
            }
            if (host.getCountyNames().size() == 0 || host.getCountyNames() == null) {
                CommonUtils.showToast("暂无相关区县数据!");
            } else {
                host.openCountyPicker(host.getCountyNames().toArray(new String[host.getCountyNames().size()]));
            }
        }
    }
}
