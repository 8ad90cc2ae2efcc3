/*
 * Runs when the user confirms the delete dialog, asking the listener's FieldWorkFragment to delete
 * its currently selected item.
 */
package app.fieldwork;

import app.base2.VoidCallback;

public class WeedDeleteConfirm extends VoidCallback {
    private final WeedItemActionListener listener;

    public WeedDeleteConfirm(WeedItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDone() {
        listener.fragment.deleteItem();
    }
}
