/*
 * Resets the city on the brand form and the county with it, clearing each one's text and stored id
 * so no county stays chosen once the city is cleared.
 */
package app.govern.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.governactivity.AddBrandActivity;

public class BrandResetAction extends ActionCallback2 {
   public final AddBrandActivity activity;

   public BrandResetAction(AddBrandActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onAction() {
      AddBrandActivity.getCityText(this.activity).setText("");
      AddBrandActivity.setCityId(this.activity, "");
      AddBrandActivity.getCountyText(this.activity).setText("");
      AddBrandActivity.setCountyId(this.activity, "");
   }
}
