/*
 * Applies a city choice on the spring form by storing the id of the city bean at the picked index
 * and showing the picked name.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.governactivity.AddSpringActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class CityPickListener extends ItemActionCallback {
   public final AddSpringActivity activity;

   public CityPickListener(AddSpringActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onItemAction(int index, String item) {
      // ProvinceListCallback built the picker's names from the city list in this same order, so
      // index points at the matching bean.
      AddSpringActivity.setCityId(this.activity, ((ProvinceBean.DataBean)AddSpringActivity.getCities(this.activity).get(index)).id);
      AddSpringActivity.getCityView(this.activity).setText(item);
   }
}
