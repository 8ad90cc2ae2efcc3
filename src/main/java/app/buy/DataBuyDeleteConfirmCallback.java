/*
 * After the delete dialog is confirmed, tells the fragment held by the row-menu callback to delete
 * its selected row.
 */
package app.buy;

import app.base2.VoidCallback;

public class DataBuyDeleteConfirmCallback extends VoidCallback {

    private final OtherActionSelectCallback menuCallback;

    public DataBuyDeleteConfirmCallback(OtherActionSelectCallback m) { super(); menuCallback = m; }

    @Override
    public void onDone() { menuCallback.fragment.deleteItem(); }
}
