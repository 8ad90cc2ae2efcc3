/*
 * Connects a pull-to-refresh gesture on the business list to the activity's reset and reload, the
 * same call that a search and a successful delete make.
 */
package app.govern.callback;

import com.melvoto.caijixitong.activity.governactivity.BusinessListActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class BusinessRefreshListener implements RefreshLayout.RefreshListener {
   public final BusinessListActivity activity;

   public BusinessRefreshListener(BusinessListActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onRefresh() {
      BusinessListActivity.resetAndReload(this.activity);
   }
}
