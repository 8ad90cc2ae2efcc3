/*
 * Checks the demand form's date field and, when it holds a date earlier than today, empties the
 * field and warns with a toast. An empty or blank field is not parsed at all.
 */
package app.ui.callback;

import android.text.TextUtils;

import app.base2.ActionCallback2;
import app.text.StringHelper;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;

public class DemandExpiryCheckCallback extends ActionCallback2 {

    public final AddDemandActivity activity;

    public DemandExpiryCheckCallback(AddDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        //如果用户选择的日期小于当前日期，就提示
        if (!TextUtils.isEmpty(AddDemandActivity.getDateView(activity).getText().toString().trim())) {
            long inputTime = CommonUtils.parseDate(AddDemandActivity.getDateView(activity).getText().toString().trim());
            long currentTime = StringHelper.currentDateMillis("yyyy-MM-dd");
            // Only a value strictly below today's is rejected; a date equal to today's value is
            // kept.
            if (inputTime < currentTime) {
                AddDemandActivity.getDateView(activity).setText("");
                CommonUtils.showToast("有效日期不能小于当前日期!");
            }
        }
    }
}
