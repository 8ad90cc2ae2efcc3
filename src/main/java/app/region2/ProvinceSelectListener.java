/*
 * Applies a province picker choice: the id of the province bean at the picked position is stored
 * with setProvinceId, and the chosen name fills the province view.
 */
package app.region2;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class ProvinceSelectListener extends ItemActionCallback {
    public final ShopInfoFragment page;

    public ProvinceSelectListener(ShopInfoFragment page) {
        this.page = page;
    }

    @Override
    public void onItemAction(int position, String name) {
        ShopInfoFragment.setProvinceId(page, ((ProvinceBean.DataBean) ShopInfoFragment.getProvinces(page).get(position)).id);
        ShopInfoFragment.getProvinceView(page).setText(name);
    }
}
