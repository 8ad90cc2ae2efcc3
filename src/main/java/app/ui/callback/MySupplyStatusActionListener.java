/*
 * Holds a string given at construction and, when the callback completes, passes it to
 * MySupplyActivity.deleteItem for this activity.
 */
package app.ui.callback;

import com.melvoto.caijixitong.activity.personactivity.MySupplyActivity;

import app.base2.VoidCallback;

/**
 * Passes the stored text on to the activity's delete action.
 */
public class MySupplyStatusActionListener extends VoidCallback {
   public final MySupplyActivity activity;
   /**
    * The text is fixed when the listener is built, so each delete needs its own listener.
    */
   public final String text;

   public MySupplyStatusActionListener(MySupplyActivity activity, String text) {
      this.activity = activity;
      this.text = text;
   }

   @Override
   public void onDone() {
      MySupplyActivity.deleteItem(this.activity, text);
   }
}
