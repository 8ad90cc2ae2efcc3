/*
 * Routes a permission check reply for one of three categories: a TipsBean data value of -1 shows a
 * no-permission toast, and any other value opens the matching supply, demand or recommend screen
 * from the person page.
 */
package app.base;

import common.util.CommonUtils;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.personactivity.MyDemandActivity;
import com.melvoto.caijixitong.activity.personactivity.MyRecommendActivity;
import com.melvoto.caijixitong.activity.personactivity.MySupplyActivity;
import com.melvoto.caijixitong.bean.TipsBean;

public class PermissionCheckCallback extends ResultCallback {
    public final PersonFragment page;
    /**
     * Label chosen by the caller; it must equal one of the three compared strings exactly,
     * otherwise the reply is dropped without any feedback.
     */
    public final String category;

    public PermissionCheckCallback(PersonFragment page, String category) {
        this.page = page;
        this.category = category;
    }

    @Override
    public void onSuccess(Object providerResponse) {
        TipsBean res = (TipsBean) providerResponse;
        // Example: the first label with data 3 opens MySupplyActivity, while the same label with
        // data -1 shows only the toast.
        if (category.equals("供应")) {
            if (res.data == -1) {
                CommonUtils.showToast("无操作权限!");
            } else {
                PersonFragment.launchActivityFor(page, MySupplyActivity.class);
            }
        } else if (category.equals("需求")) {
            if (res.data == -1) {
                CommonUtils.showToast("无操作权限!");
            } else {
                PersonFragment.launchActivityFor(page, MyDemandActivity.class);
            }
        } else if (category.equals("推荐")) {
            if (res.data == -1) {
                CommonUtils.showToast("无操作权限!");
            } else {
                PersonFragment.launchActivityFor(page, MyRecommendActivity.class);
            }
        }
    }
}
