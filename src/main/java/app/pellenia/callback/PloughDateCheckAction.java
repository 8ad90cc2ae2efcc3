/*
 * Rejects a future ploughing date on the ploughing form: a non-empty date later than now is
 * cleared from the date view and a warning toast is shown.
 */
package app.pellenia.callback;

import android.text.TextUtils;

import app.base2.ActionCallback2;
import app.text.StringHelper;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.teagroweractivity.AddPloughActivity;

public class PloughDateCheckAction extends ActionCallback2 {
    public final AddPloughActivity activity;

    public PloughDateCheckAction(AddPloughActivity addPloughActivity) {
        this.activity = addPloughActivity;
    }

    @Override
    public void onAction() {
        // The blank check comes first, so an empty field is never parsed; the parsed date is
        // compared in milliseconds against StringHelper.currentDateMillis for the yyyy-MM-dd
        // pattern.
        if (!TextUtils.isEmpty(AddPloughActivity.getYearView(this.activity).getText().toString().trim()) && CommonUtils.parseDate(AddPloughActivity.getYearView(this.activity).getText().toString().trim()) > StringHelper.currentDateMillis("yyyy-MM-dd")) {
            AddPloughActivity.getYearView(this.activity).setText("");
            CommonUtils.showToast("翻耕日期不能大于当前日期!");
        }
    }
}
