/*
 * Validates the sale date in AddTeaSaleActivity's getTimeView view on each onAction. The trimmed
 * text is parsed and compared with StringHelper.currentDateMillis for the yyyy-MM-dd pattern.
 */
package app.pellenia.callback;

import android.text.TextUtils;

import app.base2.ActionCallback2;
import app.text.StringHelper;
import common.util.CommonUtils;

import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaSaleActivity;

/**
 * Clears the sale date and warns when its parsed value exceeds
 * StringHelper.currentDateMillis("yyyy-MM-dd").
 */
public class TeaSaleDateValidator extends ActionCallback2 {
	public final AddTeaSaleActivity activity;
	public TeaSaleDateValidator(AddTeaSaleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		// Blank input is skipped, so no parse happens and no toast is shown.
		if (!TextUtils.isEmpty(AddTeaSaleActivity.getTimeView(activity).getText().toString().trim())) {
			// Only a strictly greater parsed value is rejected; an equal value is kept.
			if (CommonUtils.parseDate(AddTeaSaleActivity.getTimeView(activity).getText().toString().trim()) > StringHelper.currentDateMillis("yyyy-MM-dd")) {
				// The view is emptied first so the rejected date does not remain on screen.
				AddTeaSaleActivity.getTimeView(activity).setText("");
				CommonUtils.showToast("销售日期不能大于当前日期!");
			}
		}
	}
}
