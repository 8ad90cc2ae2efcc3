/*
 * Called once the delete dialog is confirmed, it passes the menu listener's fragment to
 * SaleFragment.deleteItem.
 */
package app.tea.list;

import app.base2.VoidCallback;

public class SaleDeleteConfirm2 extends VoidCallback {
    public final SaleMenuListener menu;
    public SaleDeleteConfirm2(SaleMenuListener menu) { this.menu = menu; }

    @Override
    public void onDone() {
        SaleFragment.deleteItem(menu.fragment);
    }
}
