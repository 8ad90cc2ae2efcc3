/*
 * Once the delete dialog is confirmed, sends the delete request for the seedling row that the menu
 * callback's fragment last cached.
 */
package app.buy;

import app.base2.VoidCallback;

public class FertiBuyDeleteConfirmCallback extends VoidCallback {

    private final FertiBuyItemMenuCallback menuCallback;

    public FertiBuyDeleteConfirmCallback(FertiBuyItemMenuCallback m) { super(); menuCallback = m; }

    @Override
    public void onDone() { SeedlingBuyFragment.deleteItem(menuCallback.fragment); }
}
