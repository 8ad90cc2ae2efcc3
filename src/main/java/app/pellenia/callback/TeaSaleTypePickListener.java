/*
 * Puts the title picked in an item picker into the view returned by
 * AddTeaSaleActivity.getSaleView.
 */
package app.pellenia.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.teagroweractivity.AddTeaSaleActivity;

public class TeaSaleTypePickListener extends ItemActionCallback {
	public final AddTeaSaleActivity activity;

	public TeaSaleTypePickListener(AddTeaSaleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction(int which, String title) {
		// The position which is not read; only the title text is written.
		AddTeaSaleActivity.getSaleView(activity).setText(title);
	}
}
