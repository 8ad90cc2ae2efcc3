/*
 * Runs when the delete confirmation dialog is accepted. It reaches ManaDataActivity through the
 * option callback that opened the dialog and calls its deleteItem.
 */
package app.market.callbacks;

import com.melvoto.caijixitong.activity.marketactivity.ManaDataActivity;

import app.base2.VoidCallback;

public class ManaDataDeleteConfirmCallback extends VoidCallback {
    public final ManaDataOptionCallback option;

    public ManaDataDeleteConfirmCallback(ManaDataOptionCallback option) {
        this.option = option;
    }

    @Override
    public void onDone() {
        this.option.activity.deleteItem();
    }
}
