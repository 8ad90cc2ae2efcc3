/*
 * Runs when the delete dialog is confirmed. It reaches the fragment through the action callback's
 * public field and asks it to delete the selected item.
 */
package app.buy;

import app.base2.VoidCallback;

public class DeleteConfirmCallback2 extends VoidCallback {
    private final ActionSelectCallback actionSelect;

    public DeleteConfirmCallback2(ActionSelectCallback actionSelect) {
        this.actionSelect = actionSelect;
    }

    @Override
    public void onDone() {
        actionSelect.fragment.deleteItem();
    }
}
