/*
 * Checks the expiry date on AddSupplyActivity and clears it with a toast when it falls before the
 * current date. Both sides are compared as millisecond values.
 */
package app.ui.callback;

import android.text.TextUtils;

import app.base2.ActionCallback2;
import app.text.StringHelper;
import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;

import common.util.CommonUtils;

/**
 * 有效日期早于当前日期时清空
 */
public class SupplyExpiryCheckCallback extends ActionCallback2 {

    /**
     * 界面
     */
    public final AddSupplyActivity activity;

    public SupplyExpiryCheckCallback(AddSupplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // An empty or blank field is skipped, so parseDate is never called on empty text.
        if (!TextUtils.isEmpty(AddSupplyActivity.getExpiryView(activity).getText().toString().trim())) {
            // The current date comes from the "yyyy-MM-dd" pattern, so the comparison is against
            // the date, not the current time of day.
            if (CommonUtils.parseDate(AddSupplyActivity.getExpiryView(activity).getText().toString().trim()) < StringHelper.currentDateMillis("yyyy-MM-dd")) {
                AddSupplyActivity.getExpiryView(activity).setText("");
                CommonUtils.showToast("有效日期不能小于当前日期!");
            }
        }
    }
}
