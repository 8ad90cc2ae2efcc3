package app.govern.callback;

import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.governactivity.TeagardenListActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

public class TeagardenLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
   public final TeagardenListActivity activity;

   public TeagardenLoadMoreListener(TeagardenListActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onLoadMore() {
      // The page number is advanced before the check, so it moves forward even when CommonUtils.hasNextPage returns
      // false and nothing loads.
      TeagardenListActivity.setCurrentPage(this.activity, TeagardenListActivity.incrementNextPage(this.activity));
      if (CommonUtils.hasNextPage(TeagardenListActivity.getCurrentPage(this.activity), TeagardenListActivity.getTotalPages(this.activity))) {
         TeagardenListActivity.loadNextPage(this.activity);
      }
   }
}
