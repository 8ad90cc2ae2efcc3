/*
 * Runs a business list search by year. The trimmed text of the search field becomes the year
 * filter, and the list is then reset and reloaded.
 */
package app.govern.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.governactivity.BusinessListActivity;

public class BusinessSearchAction extends ActionCallback2 {
   public final BusinessListActivity activity;

   public BusinessSearchAction(BusinessListActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onAction() {
      // Trimming means a field holding only spaces sets an empty year.
      BusinessListActivity.setYear(this.activity, BusinessListActivity.getSearchEdit(this.activity).getText().toString().trim());
      BusinessListActivity.resetAndReload(this.activity);
   }
}
