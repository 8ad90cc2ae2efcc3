/*
 * Fills FlagshipActivity's city choices from a response. When the status is true, it clears the
 * city entries and names, copies in the returned entries, and lists their names. It then either
 * shows a toast when none came back, or opens the city dialog. A false status leaves the lists and
 * screen as they were.
 */
package app.form.callback;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class FlagshipCityDataCallback extends ResultCallback {

    public final FlagshipActivity activity;

    public FlagshipCityDataCallback(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean bean = (ProvinceBean) result;
        if (bean.status) {
            FlagshipActivity.getCityNames(activity).clear();
            FlagshipActivity.getCities(activity).clear();
            // Entries go in first and names are added in list order. Dialog position i therefore
            // refers to entry i, which FlagshipCityPickListener relies on.
            FlagshipActivity.getCities(activity).addAll(bean.data);
            
            for (ProvinceBean.DataBean dataBean : (List<ProvinceBean.DataBean>) FlagshipActivity.getCities(activity)) {
                FlagshipActivity.getCityNames(activity).add(dataBean.name);
            }
            
            if (FlagshipActivity.getCityNames(activity).size() == 0 || FlagshipActivity.getCityNames(activity) == null) {
                CommonUtils.showToast("暂无相关城市数据!");
            } else {
                activity.showCityDialog(FlagshipActivity.getCityNames(activity).toArray(new String[FlagshipActivity.getCityNames(activity).size()]));
            }
        }
    }
}
