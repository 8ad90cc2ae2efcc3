/*
 * Village list result handler: when the ProvinceBean's status is true it replaces the host's
 * village beans, rebuilds the names in matching order and opens the village picker with them.
 */
package app.address.picker;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class VillageListLoader extends ResultCallback {
    public final CooperateFragment host;
    public VillageListLoader(CooperateFragment host){this.host=host;}

    @Override
    public void onSuccess(Object result)
    {
        ProvinceBean obj = (ProvinceBean)result;
        if (obj.status)
        {
            // Names and beans are cleared together and filled from the same data, so picker
            // position i means village bean i in VillageSelector.
            CooperateFragment.getVillageNames(host).clear();
            CooperateFragment.getVillageBeans(host).clear();
            CooperateFragment.getVillageBeans(host).addAll(obj.data);
            for ( ProvinceBean.DataBean dataBean:CooperateFragment.getVillageBeans(host))
            {
                CooperateFragment.getVillageNames(host).add(dataBean.name);
            }
            if(CooperateFragment.getVillageNames(host).size()==0||CooperateFragment.getVillageNames(host)==null) {CommonUtils.showToast("暂无相关村庄数据!");return;}
            CooperateFragment.invokeVillagePicker(host, CooperateFragment.getVillageNames(host).toArray(new String[CooperateFragment.getVillageNames(host).size()]));
        }
    }
}
