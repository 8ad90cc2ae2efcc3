/*
 * Runs when the delete confirmation dialog is accepted, calling the list activity's delete through
 * the menu listener that created this action.
 */
package app.govern.callback;

import app.base2.VoidCallback;
import com.melvoto.caijixitong.activity.governactivity.BusinessListActivity;

public class BusinessDeleteConfirmAction extends VoidCallback {
   public final BusinessItemMenuListener menuListener;

   public BusinessDeleteConfirmAction(BusinessItemMenuListener listener) {
      this.menuListener = listener;
   }

   @Override
   public void onDone() {
      BusinessListActivity.invokeDelete(this.menuListener.activity);
   }
}
