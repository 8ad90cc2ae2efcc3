/*
 * Called once the delete dialog is confirmed. It reaches the fragment through the choice callback
 * that created it and starts deleteItem.
 */
package app.fieldwork;

import app.base2.VoidCallback;

public class WaterListDeleteConfirm extends VoidCallback {
    public final WaterListChoiceCallback choiceCallback;

    public WaterListDeleteConfirm(WaterListChoiceCallback choiceCallback) {
        this.choiceCallback = choiceCallback;
    }

    @Override public void onDone() {
        choiceCallback.fragment.deleteItem();
    }
}
