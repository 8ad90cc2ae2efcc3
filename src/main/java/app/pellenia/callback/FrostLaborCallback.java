/*
 * Refills the AddFrostActivity labor list from a FamilyLaborBean reply, refreshes its adapter and
 * then calls markCheckedItems.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.teagroweractivity.AddFrostActivity;
import com.melvoto.caijixitong.bean.FamilyLaborBean;

public class FrostLaborCallback extends ResultCallback {
	public final AddFrostActivity activity;
	public FrostLaborCallback(AddFrostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		FamilyLaborBean data = (FamilyLaborBean) obj;
		// Clearing before addAll makes each reply replace the list rather than append to an
		// earlier one.
		AddFrostActivity.getDataList(activity).clear();
		AddFrostActivity.getDataList(activity).addAll(data.data);
		// The adapter is notified only after the list is refilled, and markCheckedItems runs last,
		// once list and adapter are both updated.
		AddFrostActivity.getAdapter(activity).notifyDataSetChanged();
		AddFrostActivity.markCheckedItems(activity);
	}
}
