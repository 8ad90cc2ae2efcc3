/*
 * Runs when the delete confirmation dialog is accepted, calling the list activity's deleteSelected
 * through the menu listener that created this action.
 */
package app.govern.callback;

import app.base2.VoidCallback;
import com.melvoto.caijixitong.activity.governactivity.TeagardenListActivity;

public class TeagardenDeleteConfirmAction extends VoidCallback {
   public final TeagardenItemMenuListener menuListener;

   public TeagardenDeleteConfirmAction(TeagardenItemMenuListener listener) {
      this.menuListener = listener;
   }

   @Override
   public void onDone() {
      TeagardenListActivity.deleteSelected(this.menuListener.activity);
   }
}
