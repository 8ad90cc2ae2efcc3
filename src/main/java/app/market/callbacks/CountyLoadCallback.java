/*
 * Handles a county-list response for AddMessageActivity. When the response status is true, it
 * replaces the county list and the parallel list of county names, keeping the same order. It then
 * opens the county picker with the names, or shows a fixed toast when there are none. This is the
 * same flow as CityLoadCallback, applied to the county lists.
 */
package app.market.callbacks;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class CountyLoadCallback extends ResultCallback {
    public final AddMessageActivity activity;
    
    @java.lang.Override()
    public void onSuccess(java.lang.Object t) {
        ProvinceBean bean = (ProvinceBean) t;
        // A false status skips everything, so the earlier counties and names stay in place.
        if (bean.status) {
            AddMessageActivity.getCountyNames(activity).clear();
            AddMessageActivity.getCountyList(activity).clear();
            // The list is cleared and refilled, not merged, so stale counties from an earlier load
            // cannot linger.
            AddMessageActivity.getCountyList(activity).addAll(bean.data);
            for (ProvinceBean.DataBean item : AddMessageActivity.getCountyList(activity)) {
                AddMessageActivity.getCountyNames(activity).add(item.name);
            }
            // With no counties, showCountyPicker is not called and the message goes to
            // CommonUtils.showToast.
            if (AddMessageActivity.getCountyNames(activity).size() != 0 && AddMessageActivity.getCountyNames(activity) != null) {
                activity.showCountyPicker(
                        AddMessageActivity.getCountyNames(activity)
                                .toArray(new java.lang.String[AddMessageActivity.getCountyNames(activity).size()]));
            } else {
                CommonUtils.showToast("\u6682\u65e0\u76f8\u5173\u533a\u53bf\u6570\u636e!");
            }
        }
    }
    
    public CountyLoadCallback(AddMessageActivity activity) {
        super();
        this.activity = activity;
    }
}
