/*
 * Clears both the city and county choices on the shop info page, emptying the two views and
 * resetting the county and area ids to empty strings.
 */
package app.region2;

import app.base2.ActionCallback2;

public class ResetAllListener extends ActionCallback2 {
    public final ShopInfoFragment page;

    public ResetAllListener(ShopInfoFragment page) {
        this.page = page;
    }

    @Override
    public void onAction() {
        ShopInfoFragment.getCityView(page).setText("");
        ShopInfoFragment.setCountyId(page, "");
        ShopInfoFragment.getCountyView(page).setText("");
        ShopInfoFragment.setAreaId(page, "");
    }
}
