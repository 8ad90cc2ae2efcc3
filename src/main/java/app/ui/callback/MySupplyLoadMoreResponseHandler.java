/*
 * Handles a load-more response by adding that page's supplies to the activity's item list.
 */
package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.MySupplyActivity;
import com.melvoto.caijixitong.bean.SupplyBean;

import app.base2.ResultCallback;

/**
 * Appends the next page of supplies to the list.
 */
public class MySupplyLoadMoreResponseHandler extends ResultCallback {
   public final MySupplyActivity activity;

   public MySupplyLoadMoreResponseHandler(MySupplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Object value) {
      SupplyBean bean = (SupplyBean)value;
      // Rows are appended and never cleared here, so pages pile up in the order their responses
      // arrive. Notifying the adapter afterwards redraws the list.
      MySupplyActivity.getItems(this.activity).addAll(bean.listGqts.list);
      MySupplyActivity.getAdapter(this.activity).notifyDataSetChanged();
   }
}
