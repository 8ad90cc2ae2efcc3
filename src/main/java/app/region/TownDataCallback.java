/*
 * Handles a town list result: on a true status it refills the host's town beans and names, then
 * opens the town picker or, if no names came back, shows a toast.
 */
package app.region;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class TownDataCallback extends ResultCallback {

    public final EditTeamMessageFragment host;

    public TownDataCallback(EditTeamMessageFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean resultBean = (ProvinceBean) result;
        if (resultBean.status) {
            // Names are rebuilt from the beans in the same order, so a picker index selects the
            // matching bean in CitySelectListener.
            host.getTownNames().clear();
            host.getTownBeans().clear();
            host.getTownBeans().addAll(resultBean.data);
            for (ProvinceBean.DataBean dataBean : host.getTownBeans()) {
                host.getTownNames().add(dataBean.name);
            }
            if (host.getTownNames().size() == 0 || host.getTownNames() == null) {
                CommonUtils.showToast("暂无相关乡镇数据!");
            } else {
                host.openTownPicker(host.getTownNames().toArray(new String[host.getTownNames().size()]));
            }

        }
    }
}
