/*
 * Rejects a future pruning date on the pruning form: a non-empty date later than now is cleared
 * from the date view and a warning toast is shown.
 */
package app.pellenia.callback;

import android.text.TextUtils;

import app.base2.ActionCallback2;
import app.text.StringHelper;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.teagroweractivity.AddPrunActivity;

public class PrunDateCheckAction extends ActionCallback2 {
    public final AddPrunActivity activity;

    public PrunDateCheckAction(AddPrunActivity addPrunActivity) {
        this.activity = addPrunActivity;
    }

    @Override
    public void onAction() {
        // The blank check comes first, so an empty field is never parsed; the parsed date is
        // compared in milliseconds against StringHelper.currentDateMillis for yyyy-MM-dd.
        if (!TextUtils.isEmpty(AddPrunActivity.getYearView(this.activity).getText().toString().trim()) && CommonUtils.parseDate(AddPrunActivity.getYearView(this.activity).getText().toString().trim()) > StringHelper.currentDateMillis("yyyy-MM-dd")) {
            AddPrunActivity.getYearView(this.activity).setText("");
            CommonUtils.showToast("修剪日期不能大于当前日期!");
        }
    }
}
