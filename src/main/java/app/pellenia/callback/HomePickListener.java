/*
 * Writes the picked item's title into the view returned by AddHomeActivity.getSexView.
 */
package app.pellenia.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.teagroweractivity.AddHomeActivity;

public class HomePickListener extends ItemActionCallback {
	public final AddHomeActivity activity;
	public HomePickListener(AddHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction(int which, String title) {
		// The position argument which is not read; only the title text is shown.
		AddHomeActivity.getSexView(activity).setText(title);
	}
}
