/*
 * Confirm-dialog action that reaches FrostFragment through the menu callback held in its fragment
 * field and deletes the last clicked item.
 */
package app.fieldwork;

import app.base2.VoidCallback;

public class FrostDeleteConfirmCallback extends VoidCallback {
    public final FrostItemMenuCallback fragment;

    public FrostDeleteConfirmCallback(FrostItemMenuCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        fragment.fragment.deleteItem();
    }
}
