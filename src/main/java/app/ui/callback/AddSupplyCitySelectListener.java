/*
 * Handles a city pick on the supply form. The picked position indexes the activity's city bean
 * list, and the picked text goes into the city view.
 */
package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import app.base2.ItemActionCallback;

/**
 * Stores the picked city id and shows its name.
 */
public class AddSupplyCitySelectListener extends ItemActionCallback {
   public final AddSupplyActivity activity;

   public AddSupplyCitySelectListener(AddSupplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemAction(int position, String text) {
      // The element is cast to ProvinceBean.DataBean before its id is read. The position must
      // exist in the city bean list.
      AddSupplyActivity.setCityId(this.activity, ((ProvinceBean.DataBean)AddSupplyActivity.getCityBeans(this.activity).get(position)).id);
      AddSupplyActivity.getCityView(this.activity).setText(text);
   }
}
