/*
 * Clears the city and county parts of an AddShopActivity's region choice when its action fires.
 * Both shown texts and both stored codes become empty strings, so no earlier pick remains.
 */
package app.form.callback;

import app.base2.ActionCallback2;

import com.melvoto.caijixitong.activity.flagshipactivity.AddShopActivity;

public class ClearShopFieldsCallback extends ActionCallback2 {

    public final AddShopActivity activity;

    public ClearShopFieldsCallback(AddShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        AddShopActivity.getCityView(activity).setText("");
        AddShopActivity.setCityCode(activity,"");
        AddShopActivity.getCountyView(activity).setText("");
        AddShopActivity.setAreaCode(activity,"");
    }
}
