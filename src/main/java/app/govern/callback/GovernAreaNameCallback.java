/*
 * Receives the area-name lookup for the selected governance item and opens the add/edit screen
 * with it. The five area names are copied onto GovernListActivity fields before openDetail starts
 * AddGovernActivity, so they are already set when the launch happens.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.AddGovernActivity;
import com.melvoto.caijixitong.activity.governactivity.GovernListActivity;
import com.melvoto.caijixitong.bean.AreaNameBean;
import common.util.CommonUtils;

public class GovernAreaNameCallback extends ResultCallback {
    public final GovernListActivity activity;

    public GovernAreaNameCallback(GovernListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        AreaNameBean bean = (AreaNameBean) result;
        // A false status only shows a toast and opens no screen.
        if (bean.status) {
            activity.province = bean.data.province;
            activity.city = bean.data.city;
            activity.county = bean.data.county;
            activity.town = bean.data.town;
            activity.village = bean.data.village;
            GovernListActivity.openDetail(activity, AddGovernActivity.class);
        } else {
            CommonUtils.showToast("暂未查询到地区!");
        }
    }
}
