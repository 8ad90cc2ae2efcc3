/*
 * Reloads the demand list through MyDemandActivity.reloadDataOf whenever a pull refresh starts on
 * the refresh layout.
 */
package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.MyDemandActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * 求购领域
 * 刷新（回调）
 * 重新加载数据
 */
public class DemandRefreshListener implements RefreshLayout.RefreshListener {

	public final MyDemandActivity activity;

	public DemandRefreshListener(MyDemandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		MyDemandActivity.reloadDataOf(activity);
	}
	
}
