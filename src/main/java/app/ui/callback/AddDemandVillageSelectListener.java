/*
 * Handles a pick from the village list. The position indexes getVillageBeans, that bean's id is
 * stored through setVillageId, and the picked text is shown in the village view.
 */
package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import app.base2.ItemActionCallback;

/**
 * Stores the picked village id and shows its name.
 */
public class AddDemandVillageSelectListener extends ItemActionCallback {
   public final AddDemandActivity activity;

   public AddDemandVillageSelectListener(AddDemandActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemAction(int position, String text) {
      // This relies on the picker names being built from the village beans in the same order.
      AddDemandActivity.setVillageId(this.activity, ((ProvinceBean.DataBean)AddDemandActivity.getVillageBeans(this.activity).get(position)).id);
      AddDemandActivity.getVillageView(this.activity).setText(text);
   }
}
