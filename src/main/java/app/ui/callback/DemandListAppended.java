/*
 * Adds a loaded page of demands to the end of the activity's list and tells the adapter to redraw,
 * with no status or count check, unlike DemandListLoaded.
 */
package app.ui.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.personactivity.MyDemandActivity;
import com.melvoto.caijixitong.bean.SupplyBean;

/**
 * 求购领域
 * 加载列表（回调）
 * 追加数据
 */
public class DemandListAppended extends ResultCallback {

	public final MyDemandActivity activity;

	public DemandListAppended(MyDemandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		SupplyBean sb = (SupplyBean) data;
		MyDemandActivity.getDemands(activity).addAll(sb.listGqts.list);
		MyDemandActivity.getAdapter(activity).notifyDataSetChanged();
	}

}
