/*
 * Fills FlagshipActivity's town choices from a response. When the status is true, it clears the
 * town entries and names, copies in the returned entries, and lists their names. It then either
 * shows a toast when none came back, or opens the town dialog. A false status leaves the lists and
 * screen as they were.
 */
package app.form.callback;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.FlagshipActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import java.util.List;

public class FlagshipTownDataCallback extends ResultCallback {

    public final FlagshipActivity activity;

    public FlagshipTownDataCallback(FlagshipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ProvinceBean bean = (ProvinceBean) result;
        if (bean.status) {
            FlagshipActivity.getTownNames(activity).clear();
            FlagshipActivity.getTowns(activity).clear();
            // Names follow list order, so dialog position i refers to town entry i, which
            // FlagshipVillagePickListener reads.
            FlagshipActivity.getTowns(activity).addAll(bean.data);
            
            for (ProvinceBean.DataBean dataBean : (List<ProvinceBean.DataBean>) FlagshipActivity.getTowns(activity)) {
                FlagshipActivity.getTownNames(activity).add(dataBean.name);
            }
            
            if (FlagshipActivity.getTownNames(activity).size() == 0 || FlagshipActivity.getTownNames(activity) == null) {
                CommonUtils.showToast("暂无相关乡镇数据!");
            } else {
                activity.showTownDialog(FlagshipActivity.getTownNames(activity).toArray(new String[FlagshipActivity.getTownNames(activity).size()]));
            }
        }
    }
}
