/*
 * Replaces FlagshipActivity's province entries and names with the response data and opens the
 * province dialog. FlagshipProvincePickListener later reads the entry at the picked position.
 */
package app.form.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class FlagshipProvinceListCallback extends ResultCallback {

    public final FlagshipActivity activity;

    public FlagshipProvinceListCallback(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean bean = (ProvinceBean) result;
        if (bean.status) {
            FlagshipActivity.getProvinceNames(activity).clear();
            FlagshipActivity.getProvinces(activity).clear();
            FlagshipActivity.getProvinces(activity).addAll(bean.data);
            
            for (ProvinceBean.DataBean dataBean : (List<ProvinceBean.DataBean>) FlagshipActivity.getProvinces(activity)) {
                FlagshipActivity.getProvinceNames(activity).add(dataBean.name);
            }
            
            // Unlike the city, county and town callbacks, there is no empty check here. An empty
            // response still opens the dialog with an empty array.
            activity.showProvinceDialog(FlagshipActivity.getProvinceNames(activity).toArray(new String[FlagshipActivity.getProvinceNames(activity).size()]));
        }
    }
}
