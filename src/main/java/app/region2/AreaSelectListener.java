package app.region2;

import app.base2.ItemActionCallback;

public class AreaSelectListener extends ItemActionCallback {
    public final ShopInfoFragment page;

    public AreaSelectListener(ShopInfoFragment page) {
        this.page = page;
    }

    @Override
    public void onItemAction(int position, String name) {
        ShopInfoFragment.getTypeView(page).setText(name);
    }
}
