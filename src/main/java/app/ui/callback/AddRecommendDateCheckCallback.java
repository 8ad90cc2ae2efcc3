/*
 * Checks the validity date on the recommend form after it has been set. A blank field is left
 * alone. A date earlier than the current date clears the field and shows a toast saying the valid
 * date cannot be before today.
 */
package app.ui.callback;

import android.text.TextUtils;

import app.base2.ActionCallback2;
import app.text.StringHelper;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.personactivity.AddRecommendActivity;

public class AddRecommendDateCheckCallback extends ActionCallback2 {
    public final AddRecommendActivity activity;

    public AddRecommendDateCheckCallback(AddRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (TextUtils.isEmpty(AddRecommendActivity.getValidDateView(activity).getText().toString().trim())) {
            return;
        }
        // Both values are millisecond timestamps from date strings. Only a strictly smaller value
        // is rejected, so a date equal to the current one passes.
        long validDate = CommonUtils.parseDate(AddRecommendActivity.getValidDateView(activity).getText().toString().trim());
        long currentDate = StringHelper.currentDateMillis("yyyy-MM-dd");
        if (validDate < currentDate) {
            AddRecommendActivity.getValidDateView(activity).setText("");
            CommonUtils.showToast("有效日期不能小于当前日期!");
        }
    }
}
