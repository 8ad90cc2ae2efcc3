/*
 * Runs when the delete dialog is confirmed, and tells the fragment to delete the row whose id
 * onItemClick last stored.
 */
package app.fieldwork;

import app.base2.VoidCallback;

public class FertiDeleteConfirm extends VoidCallback {
    public final FertiChoiceCallback choiceCallback;

    public FertiDeleteConfirm(FertiChoiceCallback choiceCallback) {
        this.choiceCallback = choiceCallback;
    }

    @Override public void onDone() {
        FertiListFragment.deleteSelected(choiceCallback.fragment);
    }
}
