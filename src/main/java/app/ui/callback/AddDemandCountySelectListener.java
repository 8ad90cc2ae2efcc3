/*
 * Handles a pick from the county list. The position indexes the activity's county bean list, that
 * bean's id is stored through setCountyId, and the picked text is shown in the county view.
 */
package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

import app.base2.ItemActionCallback;

/**
 * Stores the picked county id and shows its name.
 */
public class AddDemandCountySelectListener extends ItemActionCallback {
   public final AddDemandActivity activity;

   public AddDemandCountySelectListener(AddDemandActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemAction(int position, String text) {
      // This only stores the right id if the picker's items are in the same order as
      // getCountyBeans.
      AddDemandActivity.setCountyId(this.activity, ((ProvinceBean.DataBean)AddDemandActivity.getCountyBeans(this.activity).get(position)).id);
      AddDemandActivity.getCountyView(this.activity).setText(text);
   }
}
