/*
 * Empties the text of the view returned by AddDemandActivity.getTypeChildView when the action
 * fires, using the activity passed in at construction.
 */
package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.AddDemandActivity;

import app.base2.ActionCallback2;

/**
 * Clears the child type text.
 */
public class AddDemandClearTextListener extends ActionCallback2 {
   public final AddDemandActivity activity;

   public AddDemandClearTextListener(AddDemandActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAction() {
      AddDemandActivity.getTypeChildView(this.activity).setText("");
   }
}
