/*
 * Runs when the delete confirmation dialog is accepted, calling deleteItem on MarketListActivity
 * through the option callback that opened the dialog.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.MarketListActivity;

import app.base2.VoidCallback;

public class MarketListDeleteConfirmCallback extends VoidCallback {
    public final MarketListOptionCallback option;

    public MarketListDeleteConfirmCallback(MarketListOptionCallback option) {
        this.option = option;
    }

    @Override
    public void onDone() {
        this.option.activity.deleteItem();
    }
}
