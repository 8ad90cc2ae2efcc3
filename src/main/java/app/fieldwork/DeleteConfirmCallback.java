/*
 * Runs once the delete dialog is confirmed and asks the PickFragment held by the originating
 * ItemMenuCallback to delete its item.
 */
package app.fieldwork;

import app.base2.VoidCallback;

public class DeleteConfirmCallback extends VoidCallback {
    public final ItemMenuCallback callback;

    public DeleteConfirmCallback(ItemMenuCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDone() {
        PickFragment.callDeleteItem(callback.fragment);
    }
}
