/*
 * Puts the title picked in an item picker into the view returned by
 * AddTeaSaleActivity.getChannelView.
 */
package app.pellenia.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaSaleActivity;

public class TeaSaleItemPickListener extends ItemActionCallback {
	public final AddTeaSaleActivity activity;
	public TeaSaleItemPickListener(AddTeaSaleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction(int which, String title) {
		// Only the title is used; the index which is ignored.
		AddTeaSaleActivity.getChannelView(activity).setText(title);
	}
}
