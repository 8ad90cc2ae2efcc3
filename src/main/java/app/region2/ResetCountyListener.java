/*
 * Clears only the county choice: it empties the county view and resets the area id, leaving the
 * city and province as they are.
 */
package app.region2;

import app.base2.ActionCallback2;

public class ResetCountyListener extends ActionCallback2 {
    public final ShopInfoFragment page;

    public ResetCountyListener(ShopInfoFragment page) {
        this.page = page;
    }

    @Override
    public void onAction() {
        ShopInfoFragment.getCountyView(page).setText("");
        ShopInfoFragment.setAreaId(page, "");
    }
}
