/*
 * Rejects a future work date on the other-work form: a non-empty date later than now is cleared
 * from the date view and a warning toast is shown.
 */
package app.pellenia.callback;

import android.text.TextUtils;

import app.base2.ActionCallback2;
import app.text.StringHelper;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.teagroweractivity.AddOtherActivity;

public class OtherDateCheckAction extends ActionCallback2 {
    public final AddOtherActivity activity;

    public OtherDateCheckAction(AddOtherActivity addOtherActivity) {
        this.activity = addOtherActivity;
    }

    @Override
    public void onAction() {
        // The blank check runs first, so an empty field is never parsed; the parsed date is
        // compared in milliseconds against StringHelper.currentDateMillis for the yyyy-MM-dd
        // pattern.
        if (!TextUtils.isEmpty(AddOtherActivity.getYearView(this.activity).getText().toString().trim()) && CommonUtils.parseDate(AddOtherActivity.getYearView(this.activity).getText().toString().trim()) > StringHelper.currentDateMillis("yyyy-MM-dd")) {
            AddOtherActivity.getYearView(this.activity).setText("");
            CommonUtils.showToast("作业日期不能大于当前日期!");
        }
    }
}
