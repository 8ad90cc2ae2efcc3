/*
 * Refreshes an AddShopActivity's job type list from a result with a true status. It then picks out
 * two item codes by substring match on each entry's value.
 */
package app.form.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddShopActivity;
import com.melvoto.caijixitong.bean.JobTypeBean;

public class JobTypeLoadCallback extends ResultCallback {

    public final AddShopActivity activity;

    public JobTypeLoadCallback(AddShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        JobTypeBean bean = (JobTypeBean) result;
        if (bean.status) {
            AddShopActivity.getJobTypes(activity).clear();
            AddShopActivity.getJobTypes(activity).addAll(bean.data);
            // Each match overwrites the code, so the last matching entry wins. An entry containing
            // both keywords sets only sellingItemCode, and a code with no match keeps its earlier
            // value.
            for (JobTypeBean.DataBean j : AddShopActivity.getJobTypes(activity)) {
                if (j.value.contains("交易额")) {
                    activity.sellingItemCode = j.id;
                } else if (j.value.contains("交易量")) {
                    activity.purchaseItemCode = j.id;
                }
            }
        }
    }
}
