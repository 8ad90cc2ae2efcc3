/*
 * Checks the processing date typed into the time field of AddTeaMachActivity and empties the field
 * when the date is later than what StringHelper.currentDateMillis gives for the pattern
 * yyyy-MM-dd.
 */
package app.pellenia.callback;

import android.text.TextUtils;

import app.base2.ActionCallback2;
import app.text.StringHelper;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaMachActivity;

public class AddTeaMachDateCheck extends ActionCallback2 {


    public final AddTeaMachActivity activity;

    public AddTeaMachDateCheck(AddTeaMachActivity addTeaMachActivity) {
        activity = addTeaMachActivity;
    }

    @Override
    public void onAction() {
        // A field that is empty or only spaces is left alone, so no parse is tried on it.
        if(!TextUtils.isEmpty(AddTeaMachActivity.getTimeText(activity).getText().toString().trim())){
            // The field is read and trimmed again here, so surrounding spaces do not reach
            // parseDate.
            long inputTime = CommonUtils.parseDate(AddTeaMachActivity.getTimeText(activity).getText().toString().trim());
            long nowTime = StringHelper.currentDateMillis("yyyy-MM-dd");
            // If the parsed input is greater than the value from StringHelper.currentDateMillis, the field
            // is cleared and a toast is shown.
            if(inputTime > nowTime ){
                AddTeaMachActivity.getTimeText(activity).setText("");
                CommonUtils.showToast("加工日期不能大于当前日期!");
            }
        }
    }

}
