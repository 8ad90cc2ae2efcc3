/*
 * Handles a village list result: on a true status it refills the host's village beans and names,
 * then opens the village picker or, if no names came back, shows a toast.
 */
package app.region;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class VillageDataCallback extends ResultCallback {

    public final EditTeamMessageFragment host;

    public VillageDataCallback(EditTeamMessageFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean resultBean = (ProvinceBean) result;
        if (resultBean.status) {
            // Names are rebuilt from the beans in the same order, so a picker index selects the
            // matching bean in TownSelectListener.
            host.getVillageNames().clear();
            host.getVillageBeans().clear();
            host.getVillageBeans().addAll(resultBean.data);
            for (ProvinceBean.DataBean dataBean : host.getVillageBeans()) {
                host.getVillageNames().add(dataBean.name);
            }
            if (host.getVillageNames().size() == 0 || host.getVillageNames() == null) {
                CommonUtils.showToast("暂无相关村庄数据!");
            } else {
                host.openVillagePicker(host.getVillageNames().toArray(new String[host.getVillageNames().size()]));
            }

        }
    }
}
