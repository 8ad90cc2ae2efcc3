/*
 * Checks the date in AddWorkMessageActivity's getYearText view when onAction fires. The trimmed
 * text is parsed with CommonUtils.parseDate and compared with StringHelper.currentDateMillis for
 * yyyy-MM-dd.
 */
package app.pellenia.callback;

import android.text.TextUtils;

import app.base2.ActionCallback2;
import app.text.StringHelper;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.teagroweractivity.AddWorkMessageActivity;

/**
 * Clears the fertilizing date and warns when its parsed value exceeds
 * StringHelper.currentDateMillis("yyyy-MM-dd").
 */
public class WorkDateValidator extends ActionCallback2 {
	public final AddWorkMessageActivity activity;
	public WorkDateValidator(AddWorkMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		// Blank or whitespace-only text is not parsed, so an unset date passes silently.
		if (!TextUtils.isEmpty(AddWorkMessageActivity.getYearText(activity).getText().toString().trim())) {
			// Only a strictly greater value is rejected; a value equal to the current-date value
			// is kept.
			if (CommonUtils.parseDate(AddWorkMessageActivity.getYearText(activity).getText().toString().trim()) > StringHelper
					.currentDateMillis("yyyy-MM-dd")) {
				// Emptying the field before the toast keeps the rejected date out of the form.
				AddWorkMessageActivity.getYearText(activity).setText("");
				CommonUtils.showToast("施肥日期不能大于当前日期!");
			}
		}
	}
}
