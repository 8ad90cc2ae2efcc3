/*
 * Checks the registration date typed into the owner's tvTime each time onAction runs, and rejects
 * a date later than today by clearing the field and showing a toast.
 */
package app.company;

import android.text.TextUtils;

import app.base2.ActionCallback2;

import common.util.CommonUtils;

import app.text.StringHelper;

public class RegisterDateWatcher extends ActionCallback2 {

    public final CompanyInfoFragment owner;

    public RegisterDateWatcher(CompanyInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        // An empty date is skipped. A date later than StringHelper.currentDateMillis("yyyy-MM-dd") is
        // cleared and a message shown.
        if (!TextUtils.isEmpty(owner.tvTime.getText().toString().trim())) {
            long selectDate = CommonUtils.parseDate(owner.tvTime.getText().toString().trim());
            // The parsed date is compared directly with currentDateMillis, so both values must be
            // in the same unit.
            if (selectDate > StringHelper.currentDateMillis("yyyy-MM-dd")) {
                // After clearing, the next run finds the text empty and skips the check.
                owner.tvTime.setText("");
                CommonUtils.showToast("注册日期不能大于当前日期!");
            }
        }
    }
}
