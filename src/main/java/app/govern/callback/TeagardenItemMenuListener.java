/*
 * Routes an item menu choice on the tea garden list. "修改" navigates to AddTeagardenActivity; "删除"
 * asks for confirmation first and deletes only once the dialog is accepted.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import app.net.DialogHelper;
import com.melvoto.caijixitong.activity.governactivity.AddTeagardenActivity;
import com.melvoto.caijixitong.activity.governactivity.TeagardenListActivity;

public class TeagardenItemMenuListener extends ItemActionCallback {
   public final TeagardenListActivity activity;

   public TeagardenItemMenuListener(TeagardenListActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onItemAction(int index, String item) {
      // The choice is made only on the item label: index is unused and any other text is ignored.
      if (item.equals("修改")) {
         TeagardenListActivity.navigateToClass(this.activity, AddTeagardenActivity.class);
      } else if (item.equals("删除")) {
         DialogHelper hepler = new DialogHelper();
         // The confirm action gets this listener and reads its activity field when the dialog
         // completes.
         hepler.showDialog(this.activity, "删除", "确定要删除此项信息吗？", new TeagardenDeleteConfirmAction(this));
      }

   }
}
