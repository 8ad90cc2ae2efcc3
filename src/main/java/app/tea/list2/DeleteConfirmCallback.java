/*
 * Runs when the delete confirmation dialog completes. It reaches the tea sale fragment through the
 * menu callback that opened the dialog and asks it to delete the selected item.
 */
package app.tea.list2;

import app.base2.VoidCallback;

public class DeleteConfirmCallback extends VoidCallback {
    public final MenuSelectCallback parent;

    public DeleteConfirmCallback(MenuSelectCallback menuSelectCallback) {
        parent=menuSelectCallback;
    }

    @Override
    public void onDone() {
        TeaSaleFragment fragment=parent.fragment;
        fragment.deleteItem();
    }
}
