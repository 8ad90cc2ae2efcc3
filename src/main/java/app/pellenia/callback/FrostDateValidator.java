/*
 * Checks the date typed or picked into AddFrostActivity's getYearView view when onAction fires. It
 * parses the trimmed text and compares it with StringHelper.currentDateMillis for the yyyy-MM-dd
 * pattern.
 */
package app.pellenia.callback;

import android.text.TextUtils;

import app.base2.ActionCallback2;
import app.text.StringHelper;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.teagroweractivity.AddFrostActivity;

/**
 * Clears the work date and warns when its parsed value exceeds
 * StringHelper.currentDateMillis("yyyy-MM-dd").
 */
public class FrostDateValidator extends ActionCallback2 {
	public final AddFrostActivity activity;
	public FrostDateValidator(AddFrostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		// An empty or whitespace-only field is skipped, so no parse happens and no warning is
		// shown.
		if (!TextUtils.isEmpty(AddFrostActivity.getYearView(activity).getText().toString().trim())) {
			// The comparison is strict, so only a value greater than the current-date value
			// triggers the reset.
			if (CommonUtils.parseDate(AddFrostActivity.getYearView(activity).getText().toString().trim()) > StringHelper
					.currentDateMillis("yyyy-MM-dd")) {
				// Resetting to the empty string means the next onAction call will skip the check
				// until a new date is entered.
				AddFrostActivity.getYearView(activity).setText("");
				CommonUtils.showToast("作业日期不能大于当前日期!");
			}
		}
	}
}
