/*
 * Applies a FamilyLaborBean reply to AddWaterActivity. Its data replaces the activity's list, the
 * adapter is told the set changed, and showData is then called.
 */
package app.pellenia.callback;

import app.base2.ResultCallback;

import com.melvoto.caijixitong.activity.teagroweractivity.AddWaterActivity;
import com.melvoto.caijixitong.bean.FamilyLaborBean;

public class WaterLaborCallback extends ResultCallback {
	public final AddWaterActivity activity;
	public WaterLaborCallback(AddWaterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		FamilyLaborBean data = (FamilyLaborBean) obj;
		// clear() before addAll() means each reply replaces the list rather than adding to earlier
		// results.
		AddWaterActivity.getDataList(activity).clear();
		AddWaterActivity.getDataList(activity).addAll(data.data);
		// The adapter refresh comes after the list is refilled, and showData runs after both.
		AddWaterActivity.getAdapter(activity).notifyDataSetChanged();
		AddWaterActivity.showData(activity);
	}
}
