/*
 * Rejects a future picking date on the picking form: a non-empty date later than now is cleared
 * from the date view and a warning toast is shown.
 */
package app.pellenia.callback;

import android.text.TextUtils;

import app.base2.ActionCallback2;
import app.text.StringHelper;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.teagroweractivity.AddPickActivity;

public class PickDateCheckAction extends ActionCallback2 {
    public final AddPickActivity activity;

    public PickDateCheckAction(AddPickActivity addPickActivity) {
        this.activity = addPickActivity;
    }

    @Override
    public void onAction() {
        // The blank check comes first, so an empty field is never parsed; the parsed date is
        // compared in milliseconds against StringHelper.currentDateMillis for yyyy-MM-dd.
        if (!TextUtils.isEmpty(AddPickActivity.getYearView(this.activity).getText().toString().trim()) && CommonUtils.parseDate(AddPickActivity.getYearView(this.activity).getText().toString().trim()) > StringHelper.currentDateMillis("yyyy-MM-dd")) {
            AddPickActivity.getYearView(this.activity).setText("");
            CommonUtils.showToast("采摘日期不能大于当前日期!");
        }
    }
}
