package app.ui.callback;

import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.personactivity.MyDemandActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

/**
 * 求购领域
 * 监听List控件加载更多
 * 1翻页并在还有数据时加载
 */
public class DemandLoadMoreListener implements ListViewUtils.OnLoadMoreListener {

	public final MyDemandActivity activity;

	public DemandLoadMoreListener(MyDemandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// The page number is advanced before the check, so it stays advanced even when CommonUtils.hasNextPage
		// returns false and nothing loads.
		activity.pageNo = activity.pageCounter++;
		if (CommonUtils.hasNextPage(activity.pageNo, activity.totalPages))
			activity.loadMoreData();
	}
	
}
