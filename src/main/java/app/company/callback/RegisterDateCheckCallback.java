/*
 * Checks the registration date typed into the enterprise form against today. If the date is later
 * than today, it clears the field and shows a toast. Blank input is left alone.
 */
package app.company.callback;

import android.text.TextUtils;

import common.util.CommonUtils;

import app.base2.ActionCallback2;
import app.text.StringHelper;

import com.melvoto.caijixitong.activity.companyactivity.AddEnterpriseActivity;

public class RegisterDateCheckCallback extends ActionCallback2 {
    public final AddEnterpriseActivity activity;

    public RegisterDateCheckCallback(AddEnterpriseActivity context) {
        this.activity = context;
    }

    @Override
    public void onAction() {
        // Whitespace-only input is trimmed to empty and skipped, so a blank field is never parsed.
        if (!TextUtils.isEmpty(AddEnterpriseActivity.getRegisterDateEdit(activity).getText().toString().trim())) {
            // Both sides are compared as millisecond values in the yyyy-MM-dd format. A date equal
            // to today passes, and only a later date clears the field.
            if (CommonUtils.parseDate(AddEnterpriseActivity.getRegisterDateEdit(activity).getText().toString().trim()) > StringHelper.currentDateMillis("yyyy-MM-dd")) {
                AddEnterpriseActivity.getRegisterDateEdit(activity).setText("");
                CommonUtils.showToast("注册日期不能大于当前日期!");
            }
        }
    }
}
