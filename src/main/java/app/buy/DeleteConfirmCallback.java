/*
 * Runs when the user confirms the delete dialog, and has the FuelBuyFragment held by the
 * originating ItemActionListener send its delete request.
 */
package app.buy;

import app.base2.VoidCallback;

/**
 * 删除确认回调
 */
public class DeleteConfirmCallback extends VoidCallback {

    public final ItemActionListener listener;

    public DeleteConfirmCallback(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDone() {
        FuelBuyFragment.requestDelete(listener.fragment);
    }
}
