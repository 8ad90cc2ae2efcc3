/*
 * Handles a city-list response for AddMessageActivity. When the response status is true, it
 * rebuilds the activity's city list and the matching list of city names. It then opens the city
 * picker with those names, or shows a fixed toast when the list is empty. Names are added in list
 * order, so an index in the picker points to the same city in the list.
 */
package app.market.callbacks;

import app.base2.ResultCallback;

import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class CityLoadCallback extends ResultCallback {
    public final AddMessageActivity activity;
    
    @java.lang.Override()
    public void onSuccess(java.lang.Object t) {
        ProvinceBean bean = (ProvinceBean) t;
        // A false status leaves both lists and the screen as they were.
        if (bean.status) {
            AddMessageActivity.getCityNames(activity).clear();
            AddMessageActivity.getCityList(activity).clear();
            AddMessageActivity.getCityList(activity).addAll(bean.data);
            // This loop keeps the names in the same order as the list, which CitySelectCallback
            // relies on when it looks up an id by position.
            for (ProvinceBean.DataBean item : AddMessageActivity.getCityList(activity)) {
                AddMessageActivity.getCityNames(activity).add(item.name);
            }
            // With no cities, showCityPicker is not called and the message goes to
            // CommonUtils.showToast.
            if (AddMessageActivity.getCityNames(activity).size() != 0 && AddMessageActivity.getCityNames(activity) != null) {
                activity.showCityPicker(
                        AddMessageActivity.getCityNames(activity)
                                .toArray(new java.lang.String[AddMessageActivity.getCityNames(activity).size()]));
            } else {
                CommonUtils.showToast("\u6682\u65e0\u76f8\u5173\u57ce\u5e02\u6570\u636e!");
            }
        }
    }
    
    public CityLoadCallback(AddMessageActivity activity) {
        super();
        this.activity = activity;
    }
}
