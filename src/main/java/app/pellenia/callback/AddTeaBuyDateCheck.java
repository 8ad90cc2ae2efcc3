package app.pellenia.callback;

import android.text.TextUtils;

import app.base2.ActionCallback2;
import app.text.StringHelper;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaBuyActivity;

/**
 * Checks the purchase date field. An empty field is skipped.
 */
public class AddTeaBuyDateCheck extends ActionCallback2 {

    public final AddTeaBuyActivity activity;

    public AddTeaBuyDateCheck(AddTeaBuyActivity addTeaBuyActivity) {
        activity = addTeaBuyActivity;
    }

    @Override
    public void onAction() {
        if (!TextUtils.isEmpty(AddTeaBuyActivity.getTimeText(activity).getText().toString().trim())) {
            long inputTime = CommonUtils.parseDate(AddTeaBuyActivity.getTimeText(activity).getText().toString().trim());
            long nowTime = StringHelper.currentDateMillis("yyyy-MM-dd");
            // If the parsed input is greater than the value from StringHelper.currentDateMillis, the field
            // is cleared and a toast is shown, so that value cannot stay in the form.
            if (inputTime > nowTime) {
                AddTeaBuyActivity.getTimeText(activity).setText("");
                CommonUtils.showToast("收购日期不能大于当前日期!");
            }
        }
    }

}
