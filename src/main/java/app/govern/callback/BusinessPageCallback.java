/*
 * Appends a further page of business items and refreshes the adapter. Unlike BusinessListCallback,
 * it neither clears the list nor checks a status or count.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.BusinessListActivity;
import com.melvoto.caijixitong.bean.BusinessBean;

public class BusinessPageCallback extends ResultCallback {
   public final BusinessListActivity activity;

   public BusinessPageCallback(BusinessListActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onSuccess(Object object) {
      BusinessBean businessBean = (BusinessBean)object;
      BusinessListActivity.getBusinessList(this.activity).addAll(businessBean.list);
      BusinessListActivity.getAdapter(this.activity).notifyDataSetChanged();
   }
}
