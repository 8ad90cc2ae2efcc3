/*
 * Handles a pick from the county list. The position indexes getCountyBeans, that bean's id is
 * stored through setCountyId, and the picked text is shown in the county view.
 */
package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import app.base2.ItemActionCallback;

/**
 * Stores the picked county id and shows its name.
 */
public class AddSupplyCountySelectListener extends ItemActionCallback {
   public final AddSupplyActivity activity;

   public AddSupplyCountySelectListener(AddSupplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemAction(int position, String text) {
      // The index matches the right bean because the county response handler builds the names from
      // the beans in order.
      AddSupplyActivity.setCountyId(this.activity, ((ProvinceBean.DataBean)AddSupplyActivity.getCountyBeans(this.activity).get(position)).id);
      AddSupplyActivity.getCountyView(this.activity).setText(text);
   }
}
