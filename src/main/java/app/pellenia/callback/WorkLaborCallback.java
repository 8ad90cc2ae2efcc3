/*
 * Applies a FamilyLaborBean reply to AddWorkMessageActivity. The reply's data replaces the
 * activity's list, the adapter is notified of the change, and showData is called once both are
 * updated.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.teagroweractivity.AddWorkMessageActivity;
import com.melvoto.caijixitong.bean.FamilyLaborBean;

public class WorkLaborCallback extends ResultCallback {
	public final AddWorkMessageActivity activity;
	public WorkLaborCallback(AddWorkMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		FamilyLaborBean data = (FamilyLaborBean) obj;
		// clear() then addAll() replaces rather than appends, so repeated replies do not duplicate
		// entries.
		AddWorkMessageActivity.getDataList(activity).clear();
		AddWorkMessageActivity.getDataList(activity).addAll(data.data);
		// The adapter refresh must follow the refill so it reads the new contents; showData runs
		// after it.
		AddWorkMessageActivity.getAdapter(activity).notifyDataSetChanged();
		AddWorkMessageActivity.showData(activity);
	}

}
