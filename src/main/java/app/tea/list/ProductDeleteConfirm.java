/*
 * Runs when the delete dialog is confirmed and calls deleteItem on the fragment held by the menu
 * listener.
 */
package app.tea.list;

import app.base2.VoidCallback;

public class ProductDeleteConfirm extends VoidCallback {
    public final ProductMenuListener menu;
    public ProductDeleteConfirm(ProductMenuListener menu) { this.menu = menu; }

    @Override
    public void onDone() {
        menu.fragment.deleteItem();
    }
}
