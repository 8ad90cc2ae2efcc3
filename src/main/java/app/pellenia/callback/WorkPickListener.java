/*
 * Writes the title chosen in an item picker into the view returned by
 * AddWorkMessageActivity.getTypeText.
 */
package app.pellenia.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.teagroweractivity.AddWorkMessageActivity;

public class WorkPickListener extends ItemActionCallback {
	public final AddWorkMessageActivity activity;
	public WorkPickListener(AddWorkMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction(int which, String title) {
		// Only the title is used here; the position which is ignored.
		AddWorkMessageActivity.getTypeText(activity).setText(title);
	}
}
