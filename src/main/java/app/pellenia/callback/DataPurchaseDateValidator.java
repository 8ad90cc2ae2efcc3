/*
 * Runs when an action fires on AddDataActivity. It checks the purchase date in the getYearText
 * view against the value StringHelper.currentDateMillis returns for the yyyy-MM-dd pattern.
 */
package app.pellenia.callback;

import android.text.TextUtils;

import app.base2.ActionCallback2;
import app.text.StringHelper;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.teagroweractivity.AddDataActivity;

/**
 * Clears the purchase date and warns when its parsed value exceeds
 * StringHelper.currentDateMillis("yyyy-MM-dd").
 */
public class DataPurchaseDateValidator extends ActionCallback2 {
	public final AddDataActivity activity;
	public DataPurchaseDateValidator(AddDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		// Text that is empty or only whitespace skips the check, so an unset date stays as it is
		// and no toast appears.
		if (!TextUtils.isEmpty(AddDataActivity.getYearText(activity).getText().toString().trim())) {
			// The test is strictly greater-than, so a parsed value equal to the current-date value
			// is kept.
			if (CommonUtils.parseDate(AddDataActivity.getYearText(activity).getText().toString().trim()) > StringHelper
					.currentDateMillis("yyyy-MM-dd")) {
				AddDataActivity.getYearText(activity).setText("");
				CommonUtils.showToast("购买日期不能大于当前日期!");
			}
		}
	}
}
