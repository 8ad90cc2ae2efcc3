/*
 * Clears only the county text and area code on an AddShopActivity and leaves the city fields as
 * they are. ClearShopFieldsCallback clears these along with the city pair.
 */
package app.form.callback;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.flagshipactivity.AddShopActivity;

public class ClearShopPartialCallback extends ActionCallback2 {

    public final AddShopActivity activity;

    public ClearShopPartialCallback(AddShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddShopActivity.getCountyView(activity).setText("");
        AddShopActivity.setAreaCode(activity,"");
    }
}
