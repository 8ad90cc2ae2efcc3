/*
 * Handles a pick from the township list. The position indexes getTownBeans, that bean's id is
 * stored through setTownId, and the picked text is shown in the township view.
 */
package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.AddSupplyActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import app.base2.ItemActionCallback;

/**
 * Stores the picked township id and shows its name.
 */
public class AddSupplyTownshipSelectListener extends ItemActionCallback {
   public final AddSupplyActivity activity;

   public AddSupplyTownshipSelectListener(AddSupplyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemAction(int position, String text) {
      // The index matches the right bean because the township response handler builds the names
      // from the beans in order.
      AddSupplyActivity.setTownId(this.activity, ((ProvinceBean.DataBean)AddSupplyActivity.getTownBeans(this.activity).get(position)).id);
      AddSupplyActivity.getTownView(this.activity).setText(text);
   }
}
