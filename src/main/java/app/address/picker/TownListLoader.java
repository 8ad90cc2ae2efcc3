/*
 * Town list result handler: a successful ProvinceBean refills the host's town beans and town names
 * in the same order, then either opens the town picker or, with no towns, shows a toast and
 * returns.
 */
package app.address.picker;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class TownListLoader extends ResultCallback {
    public final CooperateFragment host;
    public TownListLoader(CooperateFragment host){this.host=host;}

    @Override
    public void onSuccess(Object result)
    {
        ProvinceBean obj = (ProvinceBean)result;
        if (obj.status)
        {
            CooperateFragment.getTownNames(host).clear();
            CooperateFragment.getTownBeans(host).clear();
            CooperateFragment.getTownBeans(host).addAll(obj.data);
            for ( ProvinceBean.DataBean dataBean:CooperateFragment.getTownBeans(host))
            {
                CooperateFragment.getTownNames(host).add(dataBean.name);
            }
            // With an empty list the method returns before the picker call, so no picker opens
            // with nothing to choose.
            if(CooperateFragment.getTownNames(host).size()==0||CooperateFragment.getTownNames(host)==null) {CommonUtils.showToast("暂无相关乡镇数据!");return;}
            CooperateFragment.invokeTownPicker(host, CooperateFragment.getTownNames(host).toArray(new String[CooperateFragment.getTownNames(host).size()]));
        }
    }
}
