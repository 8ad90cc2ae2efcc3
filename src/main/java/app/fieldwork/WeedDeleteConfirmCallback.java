/*
 * Confirm-dialog action that passes the menu callback's WeedFragment to
 * WeedFragment.deleteSelected once the user agrees.
 */
package app.fieldwork;

import app.base2.VoidCallback;

public class WeedDeleteConfirmCallback extends VoidCallback {
    public final WeedItemMenuCallback fragment;

    public WeedDeleteConfirmCallback(WeedItemMenuCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        WeedFragment.deleteSelected(fragment.fragment);
    }
}
