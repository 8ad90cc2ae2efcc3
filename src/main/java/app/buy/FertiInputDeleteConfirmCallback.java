/*
 * After the delete dialog is confirmed, tells the pesticide fragment held by the row-menu callback
 * to delete its selected row.
 */
package app.buy;

import app.base2.VoidCallback;

public class FertiInputDeleteConfirmCallback extends VoidCallback {

    private final PesticideActionSelectCallback menuCallback;

    public FertiInputDeleteConfirmCallback(PesticideActionSelectCallback m) { super(); menuCallback = m; }

    @Override
    public void onDone() { menuCallback.fragment.deleteItem(); }
}
