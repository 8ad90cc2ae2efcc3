/*
 * Reacts to a delete response on the business list. A true status resets and reloads the list; a
 * false status changes nothing and shows no message.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.BusinessListActivity;
import com.melvoto.caijixitong.bean.DeleteBean;

public class BusinessDeleteCallback extends ResultCallback {
   public final BusinessListActivity activity;

   public BusinessDeleteCallback(BusinessListActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onSuccess(Object object) {
      if (((DeleteBean)object).status) {
         BusinessListActivity.resetAndReload(this.activity);
      }

   }
}
