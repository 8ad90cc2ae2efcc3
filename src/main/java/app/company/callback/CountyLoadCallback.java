/*
 * Fills the county picker of AddcompanyActivity from a ProvinceBean response. On a true status it
 * clears the county name list and the county entry list, copies every entry and rebuilds the
 * names. It then opens the picker with those names, or shows a toast when there are none. A false
 * status does nothing.
 */
package app.company.callback;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.companyactivity.AddcompanyActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class CountyLoadCallback extends ResultCallback {
    public final AddcompanyActivity activity;

    public CountyLoadCallback(AddcompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        ProvinceBean bean = (ProvinceBean) data;
        if (bean.status) {
            AddcompanyActivity.getCountyNames(activity).clear();
            AddcompanyActivity.getCountyList(activity).clear();
            AddcompanyActivity.getCountyList(activity).addAll(bean.data);
            // Names keep the entries' order, so a picker index maps straight back to
            // getCountyList.
            for (ProvinceBean.DataBean item : (List<ProvinceBean.DataBean>) AddcompanyActivity.getCountyList(activity)) {
                AddcompanyActivity.getCountyNames(activity).add(item.name);
            }
            if (AddcompanyActivity.getCountyNames(activity).size() != 0 && AddcompanyActivity.getCountyNames(activity) != null) {
                AddcompanyActivity.showCountyPicker(activity, AddcompanyActivity.getCountyNames(activity).toArray(new String[AddcompanyActivity.getCountyNames(activity).size()]));
            } else {
                CommonUtils.showToast("暂无相关区县数据!");
            }
        }
    }
}
