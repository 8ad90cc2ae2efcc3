/*
 * Handles a county list result: when the ProvinceBean reports success it refills the host's county
 * beans and names in matching order, then opens the county picker, or shows a toast and returns if
 * no counties came back.
 */
package app.address.picker;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class CountyListLoader extends ResultCallback {
    public final CooperateFragment host;
    public CountyListLoader(CooperateFragment host){this.host=host;}

    @Override
    public void onSuccess(Object result)
    {
        ProvinceBean obj = (ProvinceBean)result;
        if (obj.status)
        {
            // Clearing both lists before refilling stops an earlier load's entries from staying
            // behind and shifting the positions CountySelector looks up.
            CooperateFragment.getCountyNames(host).clear();
            CooperateFragment.getCountyBeans(host).clear();
            CooperateFragment.getCountyBeans(host).addAll(obj.data);
            for ( ProvinceBean.DataBean dataBean:CooperateFragment.getCountyBeans(host))
            {
                CooperateFragment.getCountyNames(host).add(dataBean.name);
            }
            if(CooperateFragment.getCountyNames(host).size()==0||CooperateFragment.getCountyNames(host)==null) {CommonUtils.showToast("暂无相关区县数据!");return;}
            CooperateFragment.invokeCountyPicker(host, CooperateFragment.getCountyNames(host).toArray(new String[CooperateFragment.getCountyNames(host).size()]));
        }
    }
}
