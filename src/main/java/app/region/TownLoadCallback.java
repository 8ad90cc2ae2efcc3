/*
 * Handles a city list result: on a true status it refills the host's city beans and names, then
 * opens the city picker or, if no names came back, shows a toast.
 */
package app.region;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class TownLoadCallback extends ResultCallback {

    public final EditTeamMessageFragment host;

    public TownLoadCallback(EditTeamMessageFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean resultBean = (ProvinceBean) result;
        if (resultBean.status) {
            // Names are rebuilt from the beans in the same order, so a picker index selects the
            // matching bean in StreetSelectListener.
            host.getCityNames().clear();
            host.getCityBeans().clear();
            host.getCityBeans().addAll(resultBean.data);
            for (ProvinceBean.DataBean dataBean : host.getCityBeans()) {
                host.getCityNames().add(dataBean.name);
            }
            if (host.getCityNames().size() == 0 || host.getCityNames() == null) {
                CommonUtils.showToast("暂无相关城市数据!");
            } else {
                host.openCityPicker(host.getCityNames().toArray(new String[host.getCityNames().size()]));
            }

        }
    }
}
