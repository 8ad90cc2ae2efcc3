/*
 * Shows the trade type name picked from a list in ShopInfoFragment's type view; the position is
 * ignored.
 */
package app.region2;

import app.base2.ItemActionCallback;

public class TradeTypeSelectListener extends ItemActionCallback {
    public final ShopInfoFragment page;

    public TradeTypeSelectListener(ShopInfoFragment page) {
        this.page = page;
    }

    @Override
    public void onItemAction(int position, String name) {
        ShopInfoFragment.getTypeView(page).setText(name);
    }
}
