/*
 * Handles the result of reloading the supply list. It stops the refresh indicator, then either
 * hides the list when the total is zero or replaces the rows with the returned page. It also
 * stores the page count that the load-more listener checks against.
 */
package app.ui.callback;

import android.view.View;

import com.melvoto.caijixitong.activity.personactivity.MySupplyActivity;
import com.melvoto.caijixitong.application.MyApplication;
import com.melvoto.caijixitong.bean.SupplyBean;

import app.base2.ResultCallback;
import common.util.CommonUtils;

/**
 * Replaces the supply list with the first page of the response.
 */
public class MySupplyRefreshResponseHandler extends ResultCallback {
   public final MySupplyActivity activity;

   public MySupplyRefreshResponseHandler(MySupplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Object value) {
      // The refresh is finished first, so the indicator stops in both branches.
      MySupplyActivity.getRefreshLayout(this.activity).finishRefresh();
      SupplyBean bean = (SupplyBean)value;
      // With zero items the layout is hidden, and the old rows and page count are left as they
      // were.
      if(bean.listGqts.count == 0) {
         MySupplyActivity.getRefreshLayout(this.activity).setVisibility(View.GONE);
      } else {
         MySupplyActivity.getRefreshLayout(this.activity).setVisibility(View.VISIBLE);
         MySupplyActivity.getItems(this.activity).clear();
         // The page count is derived from the total count through CommonUtils.getPageCount, not
         // from the size of this page.
         MySupplyActivity.setPageCount(this.activity, CommonUtils.getPageCount(bean.listGqts.count));
         MySupplyActivity.getItems(this.activity).addAll(bean.listGqts.list);
         MySupplyActivity.getAdapter(this.activity).notifyDataSetChanged();
         MyApplication app = (MyApplication)this.activity.getApplication();
         // The application's page flag is reset to null only when rows were loaded.
         app.setPageFlag(null);
      }
   }
}
