/*
 * Runs a tea garden list search by year. The trimmed text of the search field becomes the search
 * year, and the list is then reset and reloaded.
 */
package app.govern.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.governactivity.TeagardenListActivity;

public class TeagardenSearchAction extends ActionCallback2 {
   public final TeagardenListActivity activity;

   public TeagardenSearchAction(TeagardenListActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onAction() {
      // Trimming means a field holding only spaces sets an empty year.
      TeagardenListActivity.setSearchYear(this.activity, TeagardenListActivity.getSearchEdit(this.activity).getText().toString().trim());
      TeagardenListActivity.resetAndReload(this.activity);
   }
}
