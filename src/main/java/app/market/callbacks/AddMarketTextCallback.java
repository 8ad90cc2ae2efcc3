/*
 * Writes the name picked from a list dialog into AddMarketActivity's range view; only the
 * displayed text changes, and no id or index is stored with it.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.AddMarketActivity;

import app.base2.ItemActionCallback;

public class AddMarketTextCallback extends ItemActionCallback {
    public final AddMarketActivity activity;

    public AddMarketTextCallback(AddMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int which, String name) {
        AddMarketActivity.getRangeView(this.activity).setText(name);
    }
}
