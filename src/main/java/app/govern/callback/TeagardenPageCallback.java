/*
 * Appends a further page of tea garden items and refreshes the adapter. Unlike
 * TeagardenListCallback, it does not clear the list or look at a status or count.
 */
package app.govern.callback;

import app.base2.ResultCallback;
import com.melvoto.caijixitong.activity.governactivity.TeagardenListActivity;
import com.melvoto.caijixitong.bean.TeagardenBean;

public class TeagardenPageCallback extends ResultCallback {
   public final TeagardenListActivity activity;

   public TeagardenPageCallback(TeagardenListActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onSuccess(Object object) {
      TeagardenBean teagardenBean = (TeagardenBean)object;
      TeagardenListActivity.getItems(this.activity).addAll(teagardenBean.list);
      TeagardenListActivity.getAdapter(this.activity).notifyDataSetChanged();
   }
}
