package app.govern.callback;

import b.s.ha;
import com.melvoto.caijixitong.activity.governactivity.TeagardenListActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

public class TeagardenLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
   public final TeagardenListActivity activity;

   public TeagardenLoadMoreListener(TeagardenListActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onLoadMore() {
      // The page number is advanced before the check, so it moves forward even when ha.a returns
      // false and nothing loads.
      TeagardenListActivity.setCurrentPage(this.activity, TeagardenListActivity.incrementNextPage(this.activity));
      if (ha.a(TeagardenListActivity.getCurrentPage(this.activity), TeagardenListActivity.getTotalPages(this.activity))) {
         TeagardenListActivity.loadNextPage(this.activity);
      }
   }
}
