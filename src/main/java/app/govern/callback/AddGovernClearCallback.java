/*
 * Resets the village choice on AddGovernActivity when the action fires.
 */
package app.govern.callback;

import com.melvoto.caijixitong.activity.governactivity.AddGovernActivity;

import app.base2.ActionCallback2;

public class AddGovernClearCallback extends ActionCallback2 {
    public final AddGovernActivity activity;

    public AddGovernClearCallback(AddGovernActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        this.activity.villageText.setText("");
        // The code is emptied along with the text, so no old code remains behind a blank field.
        this.activity.villageCode = "";
    }
}
