/*
 * Applies a city picker choice: the id of the bean at the picked position is stored with
 * setCountyId, and the chosen name fills the city view.
 */
package app.region2;

import app.base2.ItemActionCallback;

import com.melvoto.caijixitong.bean.ProvinceBean;

public class CitySelectListener extends ItemActionCallback {
    public final ShopInfoFragment page;

    public CitySelectListener(ShopInfoFragment page) {
        this.page = page;
    }

    @Override
    public void onItemAction(int position, String name) {
        ShopInfoFragment.setCountyId(page, ((ProvinceBean.DataBean) ShopInfoFragment.getCities(page).get(position)).id);
        ShopInfoFragment.getCityView(page).setText(name);
    }
}
