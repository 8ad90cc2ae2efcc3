/*
 * Validates the year view's trimmed text as a date, comparing its parsed value with today's date
 * taken in yyyy-MM-dd form.
 */
package app.weltanor.form;

import android.text.TextUtils;

import common.util.CommonUtils;

import app.text.StringHelper;

import com.melvoto.caijixitong.activity.coprativeactivity.AddWeltanorActivity;

import app.base2.ActionCallback2;

public class FoundingDateValidator extends ActionCallback2 {
    public final AddWeltanorActivity activity;

    public FoundingDateValidator(AddWeltanorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // A founding date later than today is cleared again
        if (!TextUtils.isEmpty(AddWeltanorActivity.getYearView(activity).getText().toString().trim())) {
            // An empty or blank view never reaches this check. A date equal to today passes, since
            // only a strictly greater value causes the reset and the toast.
            if (CommonUtils.parseDate(AddWeltanorActivity.getYearView(activity).getText().toString().trim()) > StringHelper.currentDateMillis("yyyy-MM-dd")) {
                AddWeltanorActivity.getYearView(activity).setText("");
                CommonUtils.showToast("成立日期不能大于当前日期!");
            }
        }
    }
}
