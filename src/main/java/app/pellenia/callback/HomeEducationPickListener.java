/*
 * Copies the title chosen in an item picker into the view returned by AddHomeActivity.getEduView.
 */
package app.pellenia.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.teagroweractivity.AddHomeActivity;

public class HomeEducationPickListener extends ItemActionCallback {
	public final AddHomeActivity activity;
	public HomeEducationPickListener(AddHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction(int which, String title) {
		// Only the title is used; the position which is ignored.
		AddHomeActivity.getEduView(activity).setText(title);
	}
}
