/*
 * Invoked when the delete dialog is confirmed, telling the listener's ManageFragment to delete the
 * selected item.
 */
package app.tea.list;

import app.base2.VoidCallback;

public class SaleDeleteConfirm extends VoidCallback {
    private final SaleItemActionListener listener;

    public SaleDeleteConfirm(SaleItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDone() {
        listener.fragment.deleteItem();
    }
}
