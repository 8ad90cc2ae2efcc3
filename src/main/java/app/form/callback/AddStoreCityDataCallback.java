/*
 * Fills AddStoreActivity's county choices from a response. When the status is true, it clears the
 * county entries and names, copies in the returned entries, and rebuilds the names from them. It
 * then shows a toast if the list is empty, or opens the county dialog through the activity's
 * static showCountyDialog. A false status leaves everything as it was.
 */
package app.form.callback;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddStoreActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class AddStoreCityDataCallback extends ResultCallback {

    public final AddStoreActivity activity;

    public AddStoreCityDataCallback(AddStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean bean = (ProvinceBean) result;
        if (bean.status) {
            AddStoreActivity.getCountyNames(activity).clear();
            AddStoreActivity.getCounties(activity).clear();
            // Entries are copied before the names are rebuilt, so dialog position i refers to
            // county entry i.
            AddStoreActivity.getCounties(activity).addAll(bean.data);
            
            for (ProvinceBean.DataBean dataBean : (List<ProvinceBean.DataBean>) AddStoreActivity.getCounties(activity)) {
                AddStoreActivity.getCountyNames(activity).add(dataBean.name);
            }
            
            if (AddStoreActivity.getCountyNames(activity).size() == 0 || AddStoreActivity.getCountyNames(activity) == null) {
                CommonUtils.showToast("暂无相关区县数据!");
            } else {
                AddStoreActivity.showCountyDialog(activity, AddStoreActivity.getCountyNames(activity).toArray(new String[AddStoreActivity.getCountyNames(activity).size()]));
            }
        }
    }
}
