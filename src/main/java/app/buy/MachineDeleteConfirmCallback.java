/*
 * Runs when the user confirms the delete dialog for a machine row, and has the listener's
 * MachineListFragment post the delete request.
 */
package app.buy;

import app.base2.VoidCallback;

/**
 * 删除确认回调
 */
public class MachineDeleteConfirmCallback extends VoidCallback {

    public final MachineItemActionListener listener;

    public MachineDeleteConfirmCallback(MachineItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDone() {
        MachineListFragment.requestDelete(listener.fragment);
    }
}
