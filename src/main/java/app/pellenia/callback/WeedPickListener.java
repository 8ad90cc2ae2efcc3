/*
 * Copies the picked title into the view returned by AddWeedActivity.getTypeText.
 */
package app.pellenia.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.teagroweractivity.AddWeedActivity;

public class WeedPickListener extends ItemActionCallback {
	public final AddWeedActivity activity;
	public WeedPickListener(AddWeedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction(int which, String title) {
		// which is unused; only the visible title is stored in the view.
		AddWeedActivity.getTypeText(activity).setText(title);
	}
}
