/*
 * Handles a district-list response for the demand form. When the status is true, it refills the
 * county bean list and the name list from the response data. It then toasts that no district or
 * county data exists when nothing came back, or else opens the county picker with the names. A
 * false status leaves the existing lists in place.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class AddDemandDistrictCallback extends ResultCallback {
    public final AddDemandActivity activity;

    public AddDemandDistrictCallback(AddDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        ProvinceBean bean = (ProvinceBean) response;
        if (!bean.status) {
            return;
        }
        // Clearing both lists first drops any counties from an earlier city, so the picker never
        // mixes two responses.
        AddDemandActivity.getCountyNames(activity).clear();
        AddDemandActivity.getCountyBeans(activity).clear();
        AddDemandActivity.getCountyBeans(activity).addAll(bean.data);
        for (ProvinceBean.DataBean data : AddDemandActivity.getCountyBeans(activity)) {
            AddDemandActivity.getCountyNames(activity).add(data.name);
        }
        if (AddDemandActivity.getCountyNames(activity).size() == 0 || AddDemandActivity.getCountyNames(activity) == null) {
            CommonUtils.showToast("暂无相关区县数据!");
        } else {
            activity.showCountyPicker(AddDemandActivity.getCountyNames(activity).toArray(new String[AddDemandActivity.getCountyNames(activity).size()]));
        }
    }
}
