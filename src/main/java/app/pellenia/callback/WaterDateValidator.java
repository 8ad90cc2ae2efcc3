/*
 * Checks the watering date in AddWaterActivity's getYearText view when onAction fires. Its parsed
 * value is compared with StringHelper.currentDateMillis for yyyy-MM-dd.
 */
package app.pellenia.callback;

import android.text.TextUtils;

import app.base2.ActionCallback2;
import app.text.StringHelper;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.teagroweractivity.AddWaterActivity;

/**
 * Clears the watering date and warns when its parsed value exceeds
 * StringHelper.currentDateMillis("yyyy-MM-dd").
 */
public class WaterDateValidator extends ActionCallback2 {
	public final AddWaterActivity activity;
	public WaterDateValidator(AddWaterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		// An empty or whitespace-only field skips the check, so an unset date is allowed.
		if (!TextUtils.isEmpty(AddWaterActivity.getYearText(activity).getText().toString().trim())) {
			// The comparison is strict, so a value equal to the current-date value passes.
			if (CommonUtils.parseDate(AddWaterActivity.getYearText(activity).getText().toString().trim()) > StringHelper
					.currentDateMillis("yyyy-MM-dd")) {
				// Clearing before the toast removes the rejected value from the form.
				AddWaterActivity.getYearText(activity).setText("");
				CommonUtils.showToast("浇水日期不能大于当前日期!");
			}
		}
	}
}
