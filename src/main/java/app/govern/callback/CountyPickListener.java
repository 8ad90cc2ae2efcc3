/*
 * Applies a county choice on the spring form by storing the id of the county bean at the picked
 * index and showing the picked name.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.governactivity.AddSpringActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class CountyPickListener extends ItemActionCallback {
   public final AddSpringActivity activity;

   public CountyPickListener(AddSpringActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onItemAction(int index, String item) {
      // The picker's names come from CountyListCallback in the county list's order, so index
      // selects the matching bean.
      AddSpringActivity.setCountyId(this.activity, ((ProvinceBean.DataBean)AddSpringActivity.getCountyList(this.activity).get(index)).id);
      AddSpringActivity.getCountyView(this.activity).setText(item);
   }
}
