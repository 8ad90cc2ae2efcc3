/*
 * Refreshes the spring list's data after a delete request when the response status is true. A
 * false status leaves the screen unchanged and shows no message.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.TeaSpringActivity;
import com.melvoto.caijixitong.bean.DeleteBean;

public class TeaSpringDeleteCallback extends ResultCallback {
   public final TeaSpringActivity activity;

   public TeaSpringDeleteCallback(TeaSpringActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onSuccess(Object object) {
      if (((DeleteBean)object).status) {
         TeaSpringActivity.refreshData(this.activity);
      }
   }
}
