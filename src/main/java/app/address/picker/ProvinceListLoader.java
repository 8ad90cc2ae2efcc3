/*
 * On a successful ProvinceBean result, replaces the host's province beans with the returned data,
 * rebuilds the name list in the same order and opens the province picker with those names.
 */
package app.address.picker;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class ProvinceListLoader extends ResultCallback {
    public final CooperateFragment host;
    public ProvinceListLoader(CooperateFragment host){this.host=host;}

    @Override
    public void onSuccess(Object result)
    {
        ProvinceBean obj = (ProvinceBean)result;
        // If status is false nothing is cleared or opened, so the previous lists stay in place.
        if (obj.status)
        {
            CooperateFragment.getProvinceNames(host).clear();
            CooperateFragment.getProvinceBeans(host).clear();
            CooperateFragment.getProvinceBeans(host).addAll(obj.data);
            for ( ProvinceBean.DataBean dataBean:CooperateFragment.getProvinceBeans(host)) {
                CooperateFragment.getProvinceNames(host).add(dataBean.name);
            }
            CooperateFragment.invokeProvincePicker(host,CooperateFragment.getProvinceNames(host).toArray(new String[CooperateFragment.getProvinceNames(host).size()]));
        }
    }
}
