/*
 * Routes an item menu choice on the business list. "修改" opens AddBusinessActivity; "删除" first asks
 * for confirmation and deletes only once the dialog is accepted.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;
import com.melvoto.caijixitong.activity.governactivity.AddBusinessActivity;
import com.melvoto.caijixitong.activity.governactivity.BusinessListActivity;

public class BusinessItemMenuListener extends ItemActionCallback {
   public final BusinessListActivity activity;

   public BusinessItemMenuListener(BusinessListActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onItemAction(int index, String item) {
      // The choice rests on the item label alone: index is unused and any other text is ignored.
      if (item.equals("修改")) {
         BusinessListActivity.startPageFor(this.activity, AddBusinessActivity.class);
      } else if (item.equals("删除")) {
         DialogHelper hepler = new DialogHelper();
         // The confirm action gets this listener and reads its activity field when the dialog
         // completes.
         hepler.showDialog(this.activity, "删除", "确定要删除此项信息吗？", new BusinessDeleteConfirmAction(this));
      }

   }
}
