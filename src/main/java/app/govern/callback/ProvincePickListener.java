/*
 * Applies a province choice on the spring form by storing the id of the province bean at the
 * picked index and showing the picked name.
 */
package app.govern.callback;

import app.base2.ItemActionCallback;
import com.melvoto.caijixitong.activity.governactivity.AddSpringActivity;
import com.melvoto.caijixitong.bean.ProvinceBean;

public class ProvincePickListener extends ItemActionCallback {
   public final AddSpringActivity activity;

   public ProvincePickListener(AddSpringActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onItemAction(int index, String item) {
      // The picked index is used directly on the activity's province list, so that list must be in
      // the same order as the names given to the picker.
      AddSpringActivity.setProvinceId(this.activity, ((ProvinceBean.DataBean)AddSpringActivity.getProvinces(this.activity).get(index)).id);
      AddSpringActivity.getProvinceView(this.activity).setText(item);
   }
}
