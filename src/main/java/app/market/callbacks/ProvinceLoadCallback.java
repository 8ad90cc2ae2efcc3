/*
 * Fills AddMessageActivity's province list and the matching names from a ProvinceBean response,
 * then hands the names to showProvincePicker. There is no empty check here, unlike the city and
 * county callbacks, so a successful response with no provinces still opens the picker with an
 * empty array.
 */
package app.market.callbacks;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.marketactivity.AddMessageActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

/**
 * Replaces the province list and names from a response and opens the province picker; when status
 * is false both keep their previous contents.
 */
public class ProvinceLoadCallback extends ResultCallback {
    public final AddMessageActivity activity;
    
    @java.lang.Override()
    public void onSuccess(java.lang.Object t) {
        ProvinceBean bean = (ProvinceBean) t;
        if (bean.status) {
            AddMessageActivity.getProvinceNames(activity).clear();
            AddMessageActivity.getProvinceList(activity).clear();
            AddMessageActivity.getProvinceList(activity).addAll(bean.data);
            // Names follow list order, so ProvinceSelectCallback can map a picked position back to
            // its id.
            for (ProvinceBean.DataBean item : AddMessageActivity.getProvinceList(activity)) {
                AddMessageActivity.getProvinceNames(activity).add(item.name);
            }
            activity.showProvincePicker(
                    AddMessageActivity.getProvinceNames(activity)
                            .toArray(new java.lang.String[AddMessageActivity.getProvinceNames(activity).size()]));
        }
    }
    
    public ProvinceLoadCallback(AddMessageActivity activity) {
        super();
        this.activity = activity;
    }
}
