/*
 * Result callback for a city list load: on a successful ProvinceBean it rebuilds the host's city
 * bean and name lists in the same order and opens the city picker with those names.
 */
package app.address.picker;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class CityListLoader extends ResultCallback {
    public final CooperateFragment host;
    public CityListLoader(CooperateFragment host){this.host=host;}

    @Override
    public void onSuccess(Object result)
    {
        ProvinceBean obj = (ProvinceBean)result;
        if (obj.status)
        {
            // Both lists are cleared first so a repeat load replaces rather than appends, keeping
            // name index i pointing at bean index i for CitySelector.
            CooperateFragment.getCityNames(host).clear();
            CooperateFragment.getCityBeans(host).clear();
            CooperateFragment.getCityBeans(host).addAll(obj.data);
            for ( ProvinceBean.DataBean dataBean:CooperateFragment.getCityBeans(host))
            {
                CooperateFragment.getCityNames(host).add(dataBean.name);
            }
            if(CooperateFragment.getCityNames(host).size()==0||CooperateFragment.getCityNames(host)==null) {CommonUtils.showToast("暂无相关城市数据!");return;}
            CooperateFragment.invokeCityPicker(host,CooperateFragment.getCityNames(host).toArray(new String[CooperateFragment.getCityNames(host).size()]));
        }
    }
}
