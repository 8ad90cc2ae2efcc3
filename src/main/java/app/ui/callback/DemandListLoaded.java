/*
 * Handles a first or refreshed page of demands. It ends the pull refresh and hides the list layout
 * when the count is zero. Otherwise it shows the layout, replaces its contents and resets the page
 * flag.
 */
package app.ui.callback;

import android.view.View;

import app.base2.ResultCallback;
import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.personactivity.MyDemandActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SupplyBean;

/**
 * 求购领域
 * 接口回调
 * 刷新求购列表
 */
public class DemandListLoaded extends ResultCallback {

	public final MyDemandActivity activity;

	public DemandListLoaded(MyDemandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		// finishRefresh runs first, so the refresh state ends whatever the count.
		MyDemandActivity.getRefreshLayout(activity).finishRefresh();
		SupplyBean sb = (SupplyBean) data;
		// With a count of zero, the old items and totalPages are left as they were, and only
		// visibility changes.
		if (sb.listGqts.count == 0) {
			MyDemandActivity.getRefreshLayout(activity).setVisibility(View.GONE);
		} else {
			MyDemandActivity.getRefreshLayout(activity).setVisibility(View.VISIBLE);
			// The list is replaced rather than appended, and total pages is derived from the count
			// through CommonUtils.getPageCount.
			MyDemandActivity.getDemands(activity).clear();
			activity.totalPages = CommonUtils.getPageCount(sb.listGqts.count);
			MyDemandActivity.getDemands(activity).addAll(sb.listGqts.list);
			MyDemandActivity.getAdapter(activity).notifyDataSetChanged();
			((MyApplication) activity.getApplication()).setPageFlag(null);
		}
	}

}
