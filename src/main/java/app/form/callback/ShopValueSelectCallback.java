/*
 * Shows the chosen picker text in typeView. Only the text is kept, and no id or code is stored for
 * the choice.
 */
package app.form.callback;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.activity.flagshipactivity.AddShopActivity;

public class ShopValueSelectCallback extends ItemActionCallback {

    public final AddShopActivity activity;

    public ShopValueSelectCallback(AddShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int i, String it) {
        activity.typeView.setText(it);
    }
}
