/*
 * Validates AddSubsidyActivity's year field when its action fires, reading the field through the
 * activity's static getYearText accessor.
 */
package app.pellenia.callback;

import android.text.TextUtils;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.teagroweractivity.AddSubsidyActivity;

import common.util.CommonUtils;

import app.text.StringHelper;

public class SubsidyDateChecker extends ActionCallback2 {
    
    public final AddSubsidyActivity activity;
    
    public SubsidyDateChecker(AddSubsidyActivity activity) {
        super();
        this.activity = activity;
    }
    
    // Clears the subsidy date when it lies after the current date
    @Override
    public void onAction() {
        // Blank or whitespace-only text skips the check. Otherwise the trimmed text is parsed by
        // CommonUtils.parseDate and compared with currentDateMillis for the pattern yyyy-MM-dd.
        // Only a strictly greater value clears the field and shows the toast.
        if (!TextUtils.isEmpty(AddSubsidyActivity.getYearText(activity).getText().toString().trim())) {
            if (CommonUtils.parseDate(AddSubsidyActivity.getYearText(activity).getText().toString().trim())>StringHelper.currentDateMillis("yyyy-MM-dd")){
                AddSubsidyActivity.getYearText(activity).setText("");
                CommonUtils.showToast("补贴日期不能大于当前日期!");
            }
        }
    }
    
}
