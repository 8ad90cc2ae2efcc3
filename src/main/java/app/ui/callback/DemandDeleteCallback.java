/*
 * After a delete request for the demand list, reloads the list only when the response status is
 * true. A false status leaves the list as it was.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.personactivity.MyDemandActivity;
import com.melvoto.caijixitong.bean.DeleteBean;

/**
 * 求购领域
 * 删除（回调）
 * 重新加载
 */
public class DemandDeleteCallback extends ResultCallback {

	public final MyDemandActivity activity;

	public DemandDeleteCallback(MyDemandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		DeleteBean db = (DeleteBean) data;
		if (db.status) {
			MyDemandActivity.reloadDataOf(activity);
		}
	}

}
