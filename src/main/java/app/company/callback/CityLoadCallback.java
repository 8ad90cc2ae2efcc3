/*
 * Fills the city picker of AddcompanyActivity from a ProvinceBean response. On a true status it
 * clears the city name list and the city entry list, copies every entry and rebuilds the names. It
 * then opens the picker with those names, or shows a toast when there are none. A false status
 * does nothing.
 */
package app.company.callback;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class CityLoadCallback extends ResultCallback {
    public final AddcompanyActivity activity;

    public CityLoadCallback(AddcompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        ProvinceBean bean = (ProvinceBean) data;
        if (bean.status) {
            AddcompanyActivity.getCityNames(activity).clear();
            AddcompanyActivity.getCityList(activity).clear();
            AddcompanyActivity.getCityList(activity).addAll(bean.data);
            // Names are added in the same order as the entries, so a picker index maps straight
            // back to getCityList, which CitySelectListener relies on.
            for (ProvinceBean.DataBean item : (List<ProvinceBean.DataBean>) AddcompanyActivity.getCityList(activity)) {
                AddcompanyActivity.getCityNames(activity).add(item.name);
            }
            if (AddcompanyActivity.getCityNames(activity).size() != 0 && AddcompanyActivity.getCityNames(activity) != null) {
                AddcompanyActivity.showCityPicker(activity, AddcompanyActivity.getCityNames(activity).toArray(new String[AddcompanyActivity.getCityNames(activity).size()]));
            } else {
                CommonUtils.showToast("暂无相关城市数据!");
            }
        }
    }
}
