/*
 * Fills FlagshipActivity's county choices from a response. When the status is true, it clears the
 * county entries and names, copies in the returned entries, and lists their names. It then either
 * shows a toast when none came back, or opens the county dialog. A false status leaves the lists
 * and screen as they were.
 */
package app.form.callback;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class FlagshipCountyDataCallback extends ResultCallback {

    public final FlagshipActivity activity;

    public FlagshipCountyDataCallback(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean bean = (ProvinceBean) result;
        if (bean.status) {
            FlagshipActivity.getCountyNames(activity).clear();
            FlagshipActivity.getCounties(activity).clear();
            // Names follow list order, so dialog position i refers to entry i, which is the index
            // FlagshipCountyPickListener reads.
            FlagshipActivity.getCounties(activity).addAll(bean.data);
            
            for (ProvinceBean.DataBean dataBean : (List<ProvinceBean.DataBean>) FlagshipActivity.getCounties(activity)) {
                FlagshipActivity.getCountyNames(activity).add(dataBean.name);
            }
            
            if (FlagshipActivity.getCountyNames(activity).size() == 0 || FlagshipActivity.getCountyNames(activity) == null) {
                CommonUtils.showToast("暂无相关区县数据!");
            } else {
                activity.showCountyDialog(FlagshipActivity.getCountyNames(activity).toArray(new String[FlagshipActivity.getCountyNames(activity).size()]));
            }
        }
    }
}
