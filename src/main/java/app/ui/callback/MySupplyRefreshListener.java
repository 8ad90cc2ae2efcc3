package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.MySupplyActivity;
import com.melvoto.caijixitong.pulltorefresh.RefreshLayout;

/**
 * Reloads the supply list when the user pulls to refresh.
 */
public class MySupplyRefreshListener implements RefreshLayout.RefreshListener {
   public final MySupplyActivity activity;

   public MySupplyRefreshListener(MySupplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onRefresh() {
      // Reload goes through the activity's static helper, so this listener holds no list state of
      // its own.
      MySupplyActivity.callReload(this.activity);
   }
}
