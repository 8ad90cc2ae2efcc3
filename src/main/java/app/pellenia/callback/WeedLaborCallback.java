/*
 * Applies a FamilyLaborBean reply to AddWeedActivity. It replaces the activity's data list with
 * the reply's data, notifies the adapter and then calls showData.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.teagroweractivity.AddWeedActivity;
import com.melvoto.caijixitong.bean.FamilyLaborBean;

public class WeedLaborCallback extends ResultCallback {
	public final AddWeedActivity activity;
	public WeedLaborCallback(AddWeedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		FamilyLaborBean data = (FamilyLaborBean) obj;
		// Clearing first makes each reply replace the list instead of appending to the previous
		// reply.
		AddWeedActivity.getDataList(activity).clear();
		AddWeedActivity.getDataList(activity).addAll(data.data);
		// The adapter is notified only after the list holds the new entries; showData follows
		// last.
		AddWeedActivity.getAdapter(activity).notifyDataSetChanged();
		AddWeedActivity.showData(activity);
	}
}
