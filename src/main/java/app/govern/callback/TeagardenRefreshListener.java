/*
 * Connects a pull-to-refresh gesture on the tea garden list to the activity's reset and reload,
 * the same call that a search and a successful delete make.
 */
package app.govern.callback;

import com.melvoto.caijixitong.activity.governactivity.TeagardenListActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

public class TeagardenRefreshListener implements RefreshLayout.RefreshListener {
   public final TeagardenListActivity activity;

   public TeagardenRefreshListener(TeagardenListActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onRefresh() {
      TeagardenListActivity.resetAndReload(this.activity);
   }
}
