/*
 * Applies a county choice from the brand form's picker by storing the id of the bean at the picked
 * index and showing the picked name.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.governactivity.AddBrandActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class BrandPickListener extends ItemActionCallback {
   public final AddBrandActivity activity;

   public BrandPickListener(AddBrandActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onItemAction(int index, String item) {
      // index is a position in the name array that BrandCountyListCallback built in the county
      // list's order, so it indexes that list directly.
      AddBrandActivity.setCountyId(this.activity, ((ProvinceBean.DataBean)AddBrandActivity.getCountyList(this.activity).get(index)).id);
      AddBrandActivity.getCountyText(this.activity).setText(item);
   }
}
