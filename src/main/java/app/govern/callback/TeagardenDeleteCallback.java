/*
 * Reacts to a delete response on the tea garden list. A true status resets and reloads the list; a
 * false status changes nothing and shows no message.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.TeagardenListActivity;
import com.melvoto.caijixitong.bean.DeleteBean;

public class TeagardenDeleteCallback extends ResultCallback {
   public final TeagardenListActivity activity;

   public TeagardenDeleteCallback(TeagardenListActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onSuccess(Object object) {
      if (((DeleteBean)object).status) {
         TeagardenListActivity.resetAndReload(this.activity);
      }

   }
}
