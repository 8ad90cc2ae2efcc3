/*
 * Requests the next business page when the list reaches its end, but only while
 * CommonUtils.hasNextPage allows it.
 */
package app.govern.callback;

import common.util.CommonUtils;
import com.melvoto.caijixitong.activity.governactivity.BusinessListActivity;
import com.melvoto.caijixitong.utils.ListViewUtils;

public class BusinessLoadMoreListener implements ListViewUtils.OnLoadMoreListener {
   public final BusinessListActivity activity;

   public BusinessLoadMoreListener(BusinessListActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onLoadMore() {
      // The new page number is stored before the check, so it moves forward even when no page
      // follows and nothing is loaded.
      BusinessListActivity.setPageNo(this.activity, BusinessListActivity.nextPageNo(this.activity));
      if (CommonUtils.hasNextPage(BusinessListActivity.getPageNo(this.activity), BusinessListActivity.getTotalPages(this.activity))) {
         BusinessListActivity.invokeReload(this.activity);
      }
   }
}
