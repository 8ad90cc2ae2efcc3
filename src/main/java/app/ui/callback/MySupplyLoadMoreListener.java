/*
 * Moves to the next page when the list asks for more rows. The page number comes from
 * getAndIncrementNextPage, and the refresh handler sets the page count from the total item count.
 */
package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.MySupplyActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

import common.util.CommonUtils;

/**
 * Advances the page and loads it while more pages are left.
 */
public class MySupplyLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
   public final MySupplyActivity activity;

   public MySupplyLoadMoreListener(MySupplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLoadMore() {
      MySupplyActivity.setPage(this.activity, MySupplyActivity.getAndIncrementNextPage(this.activity));
      // The page number advances even when no page is left, but loadNextPage is called only while
      // hasNextPage allows it.
      if(CommonUtils.hasNextPage(MySupplyActivity.getPage(this.activity), MySupplyActivity.getPageCount(this.activity))) {
         MySupplyActivity.loadNextPage(this.activity);
      }

   }
}
