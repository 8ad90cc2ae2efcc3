/*
 * Writes a name picked from a list into AddMarketActivity's attribute view, which it reaches
 * through a static accessor of that activity.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.AddMarketActivity;

import app.base2.ItemActionCallback;

public class AddMarketAttributeTextCallback extends ItemActionCallback {
    /**
     * Kept so the view can be looked up when the pick arrives.
     */
    public final AddMarketActivity activity;

    public AddMarketAttributeTextCallback(AddMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int which, String name) {
        // Fills only the second choice view; the index is ignored.
        AddMarketActivity.getAttributeView(this.activity).setText(name);
    }
}
