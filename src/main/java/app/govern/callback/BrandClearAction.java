package app.govern.callback;

import app.base2.ActionCallback2;
import com.melvoto.caijixitong.activity.governactivity.AddBrandActivity;

public class BrandClearAction extends ActionCallback2 {
   public final AddBrandActivity activity;

   public BrandClearAction(AddBrandActivity activities) {
      this.activity = activities;
   }

   @Override
   public void onAction() {
      // Clears only the county text and id. Unlike BrandResetAction, it keeps the city selection.
      AddBrandActivity.getCountyText(this.activity).setText("");
      AddBrandActivity.setCountyId(this.activity, "");
   }
}
